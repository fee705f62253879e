/*
 * After any permission request result, marks every permission in it as asked in the store,
 * whatever grantResults say; PermissionStateHolderImpl reads that mark to tell BLOCKED from
 * DENIED.
 */
package app.permissions

import android.app.Activity
import navigation.NavigationItem

/**
 * Remembers each permission that a screen asked for, so that a later refusal without a rationale
 * reads as blocked rather than not yet asked.
 */
class PermissionRequestListenerImpl(private val store: PermissionStore) : PermissionRequestListener, NavigationItem {
    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissions.forEach { store.setPermission(it, true) }
    }
}
