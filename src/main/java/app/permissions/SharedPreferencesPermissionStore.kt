/*
 * Keeps one boolean per permission name in a private preferences file; a name never set reads as
 * false.
 */
package app.permissions

import android.content.Context

/**
 * Remembers, per permission, whether the app has asked for it before.
 */
class SharedPreferencesPermissionStore(context: Context) : PermissionStore {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun hasPermission(permission: String): Boolean = prefs.getBoolean(permission, false)

    override fun setPermission(permission: String, isGranted: Boolean) {
        // apply writes to disk in the background, but the value in memory changes at once, so
        // hasPermission sees it straight away.
        prefs.edit().putBoolean(permission, isGranted).apply()
    }

    private companion object {
        const val PREFS_NAME = "PERMISSIONS_ASKED"
    }
}
