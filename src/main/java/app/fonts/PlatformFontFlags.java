package app.fonts;

import runtime.ReadableState;

/**
 * Holds the font flag source in a single global place.
 */
public final class PlatformFontFlags implements FontFlagSource {
    public final static PlatformFontFlags INSTANCE = new PlatformFontFlags();

    /**
     * Starts as the default source, and getFlag always reads through this delegate.
     */
    private static FontFlagSource delegate = new DefaultFontFlagSource();

    private PlatformFontFlags() {
    }

    @Override
    public ReadableState<Boolean> getFlag() {
        // delegate can not be null here.
        return delegate.getFlag();
    }
}
