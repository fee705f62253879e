/*
 * Singleton that builds a BlendModeColorFilter from a long color converted by f0_2.h and a blend
 * code converted by a_2.a. An unknown code therefore filters with SRC_OVER.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendModeColorFilter;

final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }

    public final BlendModeColorFilter a(long j, int i) {
        BlendModeColorFilter blendModeColorFilter;
        blendModeColorFilter = new BlendModeColorFilter(f0_2.h(j), a_2.a(i));
        return blendModeColorFilter;
    }
}
