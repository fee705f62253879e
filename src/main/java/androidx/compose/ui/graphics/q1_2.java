/*
 * Packs two floats into one long, with x's raw bits in the high 32 bits and y's bits in the low
 * 32.
 */
package androidx.compose.ui.graphics;

public final class q1_2 {
    public static final long a(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        xBits <<= 32;
        // The mask stops sign extension. For example, y = -1f has bits 0xBF800000, and without the
        // mask that negative int would fill the high word with ones and erase x.
        long yBits = ((long) Float.floatToIntBits(y)) & 4294967295L;
        long pair = xBits | yBits;
        pair = p1_2.b(pair);
        return pair;
    }
}
