package app.contract

import android.content.Context
import android.content.Intent

/**
 * A contract for launching an activity with some input and parsing its result into an output.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent that can be used to launch the activity.
     *
     * @param context Context to be used to create the intent.
     * @param input Input passed by the caller when initiating this contract.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the result returned by the launched activity to an output object.
     * @param resultCode Integer result code returned by the child activity.
     * @param intent An intent, which can return result data to the caller.
     * @return Parsed output for this result
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching an activity, or `null`
     * to launch as usual. Returns `null` by default.
     *
     * @param context Context to be used when fulfilling the contract
     * @param input Input passed by the caller when initiating this contract.
     */
    open fun createSynchronousResult(
        context: Context,
        input: I
    ): SyncResult<O>? {
        // Null tells the caller to launch the activity; subclasses override this to answer without
        // launching. SyncResult has an internal constructor, so only code in this module can
        // create one.
        return null
    }

    /**
     * Wraps an output that is available without launching an activity.
     */
    class SyncResult<T> internal constructor(val value: T)
}
