/*
 * Requests a set of runtime permissions and turns the reply into a map from each permission name
 * to whether it was granted. createSynchronousResult is checked before anything is launched: an
 * empty request, or one whose permissions are all already held, resolves at once. Otherwise
 * createIntent puts the names into the request intent and parseResult reads the returned name and
 * grant arrays.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    companion object {
        fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }

    override fun createIntent(context: Context, input: Array<String>): Intent = createIntent(input)

    override fun createSynchronousResult(
            context: Context,
            input: Array<String>
    ): SyncResult<Map<String, Boolean>>? {
        // An empty request resolves to an empty map and launches nothing.
        if (input.isEmpty()) return SyncResult(emptyMap())
        // A single permission not yet held makes this null, so the request is launched for the
        // whole array, including permissions already granted.
        return input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }.let {
            if (it) SyncResult(input.associate { permission ->
                permission to true
            }) else null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result or missing data gives an empty map rather than marking every permission
        // denied.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        val grantState = grantResults.map {
            it == PackageManager.PERMISSION_GRANTED
        }
        // zip pairs names and grant results by position and stops at the shorter list, so 3 names
        // with 2 results give a 2-entry map; a repeated name keeps its last value.
        return permissions.filterNotNull().zip(grantState).toMap()
    }
}
