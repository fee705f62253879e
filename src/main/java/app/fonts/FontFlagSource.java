package app.fonts;

import runtime.ReadableState;

/**
 * The interface that provides the flag source for the font loading flag.
 */
public interface FontFlagSource {
    /**
     * Callers get a readable state and read the flag's current value through it.
     */
    ReadableState<Boolean> getFlag();
}
