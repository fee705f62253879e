package androidx.compose.ui.graphics;

import android.graphics.Shader;
import android.os.Build;

/**
 * Maps an n1_2 tile code to an Android Shader.TileMode.
 */
public final class q_2 {
    /**
     * Unmatched codes give CLAMP. The code n1_2.a.b() gives DECAL only on API 31 and newer, and
     * CLAMP before, because DECAL does not exist on older APIs.
     */
    public static final Shader.TileMode a(int i) {
        return n1_2.f(i, n1_2.a.a()) ? Shader.TileMode.CLAMP : n1_2.f(i, n1_2.a.d()) ? Shader.TileMode.REPEAT : n1_2.f(i, n1_2.a.c()) ? Shader.TileMode.MIRROR : (!n1_2.f(i, n1_2.a.b()) || Build.VERSION.SDK_INT < 31) ? Shader.TileMode.CLAMP : Build.VERSION.SDK_INT >= 31 ? o1_2.a.b() : Shader.TileMode.CLAMP;
    }
}
