/*
 * Forwards each screen's menu, resume, pause and permission-result callbacks to its list of
 * NavigationItem behaviours, and gives every screen a lazily created app update manager.
 * Subclasses override behaviours; the base list is empty, so a screen without any acts like a
 * plain AppCompatActivity.
 */
package app.injection

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import navigation.NavigationItem

/**
 * The base of the app's screens: hands the menu, lifecycle and permission results to the screen's
 * [behaviours].
 */
abstract class BaseActivity : AppCompatActivity() {
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    protected open val behaviours: List<NavigationItem>
        get() = emptyList()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        behaviours.forEach { it.onCreateOptionsMenu(this, menu) }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * any stops at the first behaviour that handles the item; only if none does is the item passed
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        behaviours.any { it.onOptionsItemSelected(this, item) } || super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        behaviours.forEach { it.onActivityResumed(this) }
    }

    /**
     * Behaviours are paused before the superclass, the reverse of onResume, where they run after
     * it.
     */
    override fun onPause() {
        behaviours.forEach { it.onActivityPaused(this) }
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        behaviours.forEach { it.onRequestPermissionsResult(this, requestCode, permissions, grantResults) }
    }
}
