/*
 * When getContentIfNotHandled returns null, nothing runs; otherwise onEvent gets the content.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import app.sites.Event

/**
 * Runs [onEvent] with the content of each event that no one has handled yet.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
