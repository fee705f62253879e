/*
 * Gives the account screen the driver's name and a logout signal through LiveData, each wrapped in
 * an Event. Every subscription joins one CompositeDisposable, which onCleared disposes, cutting
 * off any lookup or logout still running.
 */
package account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.transformers.RxTransformers
import app.sites.Event
import io.reactivex.disposables.CompositeDisposable
import rx.applySchedulers
import uk.co.quadelix.driver.feature.login.LogoutUseCase

/**
 * The account dialog (the driver's name) and logging out, after which the session has expired.
 */
class AccountViewModel(
    private val accountUseCase: AccountUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val runner: RxTransformers
) : ViewModel() {
    val accountName = MutableLiveData<Event<String>>()
    val sessionExpiry = MutableLiveData<Event<Unit>>()
    private val subscriptions = CompositeDisposable()

    fun onAccountClicked() {
        // Each click starts a new lookup. A failed lookup is swallowed, so accountName keeps its
        // last value.
        subscriptions.add(
            accountUseCase.name().applySchedulers(runner).subscribe({ accountName.value = Event(it) }, { })
        )
    }

    fun logout() {
        // A failed logout posts nothing to sessionExpiry, so the screen is never told the session
        // ended.
        subscriptions.add(logoutUseCase.logout().subscribe({ sessionExpiry.value = Event(Unit) }, { }))
    }

    override fun onCleared() = subscriptions.dispose()
}
