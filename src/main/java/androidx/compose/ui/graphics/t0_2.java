/*
 * Interface exposing an android.graphics.Paint through g(), with letter-named getters and setters
 * for ints, floats, a long, a Shader, an e0_2 and a w0_2.
 */
package androidx.compose.ui.graphics;

import android.graphics.Paint;
import android.graphics.Shader;

public interface t0_2 {
    int a();

    void b(int value);

    void c(int value);

    float d();

    e0_2 e();

    void f(float value);

    Paint g();

    float h();

    long i();

    void j(Shader shader);

    Shader k();

    void l(e0_2 value);

    void m(float value);

    void n(int value);

    int o();

    int p();

    void q(w0_2 value);

    void r(int value);

    void s(int value);

    void t(long value);

    w0_2 u();

    void v(float value);

    float w();

    int x();
}
