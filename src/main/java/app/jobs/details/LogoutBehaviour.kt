/*
 * Wires logging out into the screens' menus: LogoutBehaviour adds the item and, when it is picked,
 * hands the activity to LogoutAction, which runs the use case's Completable through
 * LogoutDependency and opens the login screen once it completes.
 */
package app.jobs.details

import android.app.Activity
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import io.reactivex.Completable
import navigation.NavigationItem
import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.login.LoginActivity
import uk.co.quadelix.driver.feature.login.LogoutUseCase

/** The logout use case, as the logout action and the screens' logout item take it. */
class LogoutDependency(private val logoutUseCase: LogoutUseCase) {
    fun logout(): Completable = logoutUseCase.logout()
}

/** Logs the driver out, then opens the login screen alone in its task, told that the session ended. */
class LogoutAction(private val dependency: LogoutDependency) {
    fun logout(activity: Activity) {
        // Subscribing is what starts the logout; on failure the error is only logged and no
        // navigation happens.
        dependency.logout().subscribe(
            { LoginActivity.startAfterLogout(activity) },
            { Log.e("LogoutAction", "Logout failed", it) }
        )
    }
}

/** The logout behaviour of the screens: a "Logout" item in their menu. */
class LogoutBehaviour(dependency: LogoutDependency) : NavigationItem {
    private val action = LogoutAction(dependency)

    override fun onCreateOptionsMenu(activity: Activity, menu: Menu) {
        menu.add(Menu.NONE, R.id.logoutOption, Menu.CATEGORY_SECONDARY, R.string.logout)
    }

    override fun onOptionsItemSelected(activity: Activity, item: MenuItem): Boolean {
        // Returning false for other items lets BaseActivity offer them to the next behaviour.
        if (item.itemId != R.id.logoutOption) return false
        action.logout(activity)
        return true
    }
}
