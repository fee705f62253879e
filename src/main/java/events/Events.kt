/*
 * Each helper wraps the value in a fresh Event, so observers get a new one-shot delivery even when
 * the value repeats.
 */
package events

import androidx.lifecycle.MutableLiveData
import app.sites.Event

/** Sets a new event on the main thread. */
fun sendEvent(liveData: MutableLiveData<Event<Unit>>) = sendEvent(liveData, Unit)

fun <T> sendEvent(liveData: MutableLiveData<Event<T>>, value: T) {
    liveData.value = Event(value)
}

/** Posts a new event from any thread. */
fun postEvent(liveData: MutableLiveData<Event<Unit>>) = postEvent(liveData, Unit)

fun <T> postEvent(liveData: MutableLiveData<Event<T>>, value: T) {
    // Several posts made before the main thread runs them collapse, and only the last reaches
    // observers.
    liveData.postValue(Event(value))
}

@JvmName("sendEventTo")
fun <T> MutableLiveData<Event<T>>.sendEvent(value: T) = sendEvent(this, value)
