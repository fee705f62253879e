/*
 * Holds a continuation's result with optional cancellation callbacks; a non-null cancelCause alone
 * marks it cancelled.
 */
package app.coroutines

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: k_2? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    val isCancelled: Boolean get() = cancelCause != null

    fun invokeHandlers(
        continuation: n_2<*>,
        cause: Throwable
    ) {
        // Hands each non-null callback, with the same cause, to the continuation, cancelHandler
        // before onCancellation.
        cancelHandler?.let { continuation.k(it, cause) }
        onCancellation?.let { continuation.m(it, cause) }
    }
}
