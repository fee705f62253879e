/*
 * Loads notifications once, when the ViewModel is built, and turns each into a display model with
 * a formatted date and time for the list state. Taps become a one-shot selection event for the
 * view to act on.
 */
package uk.co.quadelix.driver.feature.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sites.Event
import events.sendEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.format.DateTimeFormat

/**
 * The notifications list: loaded from the backend when the screen opens; a tap opens one.
 */
class NotificationsViewModel(private val source: NotificationListSource) : ViewModel() {
    private val state = MutableLiveData<NotificationsState>()
    private val selectedModel = MutableLiveData<Event<NotificationModel>>()
    private val dateFormat = DateTimeFormat.forPattern("dd MMM yyyy")
    /**
     * Uses a 24-hour clock, so a quarter past two in the afternoon prints 14:15.
     */
    private val timeFormat = DateTimeFormat.forPattern("HH:mm")

    /**
     * Runs at construction. Because refresh blocks, both calls go on the io scheduler, and the
     * result comes back on the main thread, where state.value may be set. A failed fetch also
     * shows Empty.
     */
    private val loading = Single.fromCallable { source.refresh(); source.getNotifications() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ list ->
            state.value = if (list.isEmpty()) NotificationsState.Empty else NotificationsState.ShowNotifications(list.map(::toModel))
        }, { state.value = NotificationsState.Empty })

    fun state(): LiveData<NotificationsState> = state

    fun selectedModel(): LiveData<Event<NotificationModel>> = selectedModel

    fun notificationTapped(model: NotificationModel) = sendEvent(selectedModel, model)

    private fun toModel(data: NotificationData) = NotificationModel(
        data.siteName, data.customerName, data.text, dateFormat.print(data.createdAt), timeFormat.print(data.createdAt)
    )

    override fun onCleared() = loading.dispose()
}
