/*
 * Path-style interface whose methods take coordinates, a Rect, a RoundRect, offsets or other v0_2
 * paths. Its static helper k supplies a default offset and forwards to r.
 */
package androidx.compose.ui.graphics;

import v0.Offset;
import v0.Rect;
import v0.RoundRect;

public interface v0_2 {
    /**
     * A constant set by calling begin$(), which reads the nested a_2 instance and always yields
     * true.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        a_2 companion = a_2.a;
        return true;
    }

    // Default-argument bridge: the offset falls back to the zero offset when bit 2 of the mask is set.
    static void k(v0_2 path, v0_2 source, long offset, int mask, Object superCall) {
        // A non-null superCall is rejected before the mask is read, so that case never reaches r.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPath-Uv8p0NA");
        }
        // With a mask of 2 or 3 the caller's offset is replaced. With 0 or 1 the passed offset is
        // used as is, so it must then be a real value.
        if ((mask & 2) != 0) {
            offset = Offset.Companion.getZero();
        }
        path.r(source, offset);
    }

    void c();

    void close();

    boolean d();

    Rect e();

    void f(float x, float y);

    void g(float x1, float y1, float x2, float y2, float x3, float y3);

    void h(float x1, float y1, float x2, float y2);

    void i(float x1, float y1, float x2, float y2);

    boolean isEmpty();

    void j(int type);

    void l(float x, float y);

    void m(float x1, float y1, float x2, float y2, float x3, float y3);

    void n(Rect rect);

    boolean o(v0_2 path1, v0_2 path2, int operation);

    void p(long offset);

    void q(float x, float y);

    void r(v0_2 path, long offset);

    void s(float x, float y);

    void t(RoundRect roundRect);

    final class a_2 {
        /**
         * The single instance, built on first use of a_2, which begin$() triggers.
         */
        static final a_2 a = new a_2();

        private a_2() {
        }
    }
}
