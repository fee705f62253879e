/*
 * Fires a one-shot session-expired Event the first time init is called on this ViewModel, guarded
 * by the loadOnce flag.
 */
package uk.co.quadelix.driver.feature.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sites.Event;

import kotlin.Unit;

public final class SessionExpiryViewModel extends ViewModel {
    /**
     * Stays true for the ViewModel's whole life, since nothing resets it.
     */
    private boolean loadOnce;
    private final MutableLiveData<Event<Unit>> sessionExpiredEvent;

    public final MutableLiveData<Event<Unit>> getSessionExpiredEvent() {
        return this.sessionExpiredEvent;
    }

    /**
     * Emits only on the first call; the ViewModel outlives configuration changes, so later init
     * calls post nothing.
     */
    public final void init() {
        if(!this.loadOnce) {
            Event<Unit> event = new Event<>(Unit.INSTANCE);
            // setValue delivers synchronously and must be called on the main thread, so init
            // belongs there.
            this.sessionExpiredEvent.setValue(event);
            this.loadOnce = true;
        }

    }

    public SessionExpiryViewModel() {
        this.sessionExpiredEvent = new MutableLiveData<>();
    }
}
