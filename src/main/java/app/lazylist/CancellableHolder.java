/*
 * Holds an optional CancellableProvider in a MutableState and hands out Cancellable handles for an
 * item index and layout constraints. When no provider is set, or the provider returns null,
 * requestCancellable falls back to EmptyCancellable.empty, so callers need not handle a missing
 * provider themselves.
 */
package app.lazylist;

import runtime.MutableState;
import runtime.StateFactory;

public final class CancellableHolder {
    private final MutableState providerState;

    public final CancellableProvider getProvider() {
        // The cast holds because the private state is only ever given null or a value passed to
        // setProvider.
        return (CancellableProvider) this.providerState.getValue();
    }

    public final Cancellable requestCancellable(int index, long constraints) {
        CancellableProvider provider = this.getProvider();
        Cancellable result;
        if (provider != null) {
            Cancellable temp = provider.createCancellable(index, constraints);
            if (temp != null) {
                result = temp;
            } else {
                result = EmptyCancellable.empty;
            }
        } else {
            result = EmptyCancellable.empty;
        }

        return result;
    }

    public final void setProvider(CancellableProvider provider) {
        this.providerState.setValue(provider);
    }

    public CancellableHolder() {
        this.providerState = StateFactory.createState(null, null, 2, null);
    }

    public interface Cancellable {
        void cancel();
    }

    public interface CancellableProvider {
        Cancellable createCancellable(int index, long constraints);
    }
}
