/*
 * Singleton that returns Shader.TileMode.DECAL and forwards n1_2.a.b(), the code that q_2 pairs
 * with DECAL.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

final class o1_2 {
    public static final o1_2 a = new o1_2();

    private o1_2() {
    }

    public final int a() {
        return n1_2.a.b();
    }

    public final Shader.TileMode b() {
        return Shader.TileMode.DECAL;
    }
}
