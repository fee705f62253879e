/*
 * Decides a permission's state from the checker and the store, with the checks taken in order so
 * the first match wins.
 */
package app.permissions

/**
 * The state of one permission: granted; denied with a rationale to show; blocked once it was asked
 * for and Android no longer shows a rationale; else denied.
 */
class PermissionStateHolderImpl(
    private val permission: String,
    private val checker: PermissionChecker,
    private val store: PermissionStore
) : PermissionStateHolder {

    override fun getState(): PermissionState = when {
        checker.isGranted(permission) -> PermissionState.GRANTED
        checker.shouldShowRationale(permission) -> PermissionState.DENIED_NEEDS_EXPLANATION
        // Reached only when the permission is not granted and has no rationale: if the store says
        // it was asked, BLOCKED; if never asked, DENIED.
        store.hasPermission(permission) -> PermissionState.BLOCKED
        else -> PermissionState.DENIED
    }

    override fun requestPermission() = store.setPermission(permission, true)
}
