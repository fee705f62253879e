/*
 * Extends Density with letter-named getters and setters for floats, longs, a boolean and an i1_2
 * shape.
 */
package androidx.compose.ui.graphics;

import d2.Density;

public interface k0_2 extends Density {
    void C(float value);

    float C0();

    void D0(boolean value);

    long E0();

    float F0();

    float G();

    void H(float value);

    void J0(long value);

    /**
     * K0, o, s0 and v have empty default bodies. An implementer that does not override them
     * silently drops the value written.
     */
    default void K0(long value) {
    }

    float W();

    float W0();

    float b0();

    void f(float value);

    void i(float value);

    void j(float value);

    void j0(i1_2 shape);

    void k(float value);

    void m(float value);

    default void o(int value) {
    }

    float o0();

    default void s0(long value) {
    }

    void u(float value);

    default void v(c1_2 effect) {
    }

    void w(float value);

    float x0();

    void z(float value);
}
