/*
 * Resolves a font descriptor, weight and style into an Android Typeface.
 */
package app.fonts;

import android.graphics.Typeface;

import text.FontDescriptor;
import text.TypefaceSource;

public interface TypefaceResolver extends TypefaceSource {
    public Typeface resolve(FontDescriptor fontFamily, int fontWeight, int fontStyle);
}
