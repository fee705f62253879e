/*
 * Hooks that an activity forwards to its behaviours; each defaults to doing nothing, so an
 * implementation overrides only the events it needs.
 */
package navigation

import android.app.Activity
import android.view.Menu
import android.view.MenuItem

/**
 * A behaviour that a screen takes on (log out, ask for a permission, ...): it hears the screen's
 * menu, lifecycle and permission results.
 */
interface NavigationItem {
    fun onCreateOptionsMenu(activity: Activity, menu: Menu) {}

    /** True when this behaviour handled the item. */
    fun onOptionsItemSelected(activity: Activity, item: MenuItem): Boolean = false

    fun onActivityResumed(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}

    /**
     * Checking requestCode picks out the results of this behaviour's own requests.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
}
