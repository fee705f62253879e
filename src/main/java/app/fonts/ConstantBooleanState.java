/*
 * ReadableState whose Boolean value is fixed at construction and never changes.
 */
package app.fonts;

import runtime.ReadableState;

final class ConstantBooleanState implements ReadableState<Boolean> {
    private final boolean enabled;

    public ConstantBooleanState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Boolean getValue() {
        // Autoboxes the stored flag.
        return enabled;
    }
}
