/*
 * Converts an int blend code into an Android enum by comparing it with s_2.G against the constants
 * on s_2.b. Both methods test in one fixed order and return the first match. Both fall back to
 * SRC_OVER when no code matches.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public final class a_2 {
    /**
     * Checks 29 codes, and each one gives a different BlendMode. Here t() gives PLUS, q() gives
     * MODULATE and r() gives MULTIPLY. A code equal to none of them yields SRC_OVER, so an unknown
     * value still draws rather than throwing.
     */
    public static final BlendMode a(int i) {
        return s_2.G(i, s_2.b.a()) ? BlendMode.CLEAR : s_2.G(i, s_2.b.x()) ? BlendMode.SRC : s_2.G(i, s_2.b.g()) ? BlendMode.DST : s_2.G(i, s_2.b.B()) ? BlendMode.SRC_OVER : s_2.G(i, s_2.b.k()) ? BlendMode.DST_OVER : s_2.G(i, s_2.b.z()) ? BlendMode.SRC_IN : s_2.G(i, s_2.b.i()) ? BlendMode.DST_IN : s_2.G(i, s_2.b.A()) ? BlendMode.SRC_OUT : s_2.G(i, s_2.b.j()) ? BlendMode.DST_OUT : s_2.G(i, s_2.b.y()) ? BlendMode.SRC_ATOP : s_2.G(i, s_2.b.h()) ? BlendMode.DST_ATOP : s_2.G(i, s_2.b.C()) ? BlendMode.XOR : s_2.G(i, s_2.b.t()) ? BlendMode.PLUS : s_2.G(i, s_2.b.q()) ? BlendMode.MODULATE : s_2.G(i, s_2.b.v()) ? BlendMode.SCREEN : s_2.G(i, s_2.b.s()) ? BlendMode.OVERLAY : s_2.G(i, s_2.b.e()) ? BlendMode.DARKEN : s_2.G(i, s_2.b.o()) ? BlendMode.LIGHTEN : s_2.G(i, s_2.b.d()) ? BlendMode.COLOR_DODGE : s_2.G(i, s_2.b.c()) ? BlendMode.COLOR_BURN : s_2.G(i, s_2.b.m()) ? BlendMode.HARD_LIGHT : s_2.G(i, s_2.b.w()) ? BlendMode.SOFT_LIGHT : s_2.G(i, s_2.b.f()) ? BlendMode.DIFFERENCE : s_2.G(i, s_2.b.l()) ? BlendMode.EXCLUSION : s_2.G(i, s_2.b.r()) ? BlendMode.MULTIPLY : s_2.G(i, s_2.b.n()) ? BlendMode.HUE : s_2.G(i, s_2.b.u()) ? BlendMode.SATURATION : s_2.G(i, s_2.b.b()) ? BlendMode.COLOR : s_2.G(i, s_2.b.p()) ? BlendMode.LUMINOSITY : BlendMode.SRC_OVER;
    }

    /**
     * PorterDuff.Mode has fewer modes, so only 18 codes are checked. Here t() gives ADD and q()
     * gives MULTIPLY. Codes that a() handles but this method does not, such as s_2.b.d(), which
     * gives COLOR_DODGE in a(), fall back to SRC_OVER here.
     */
    public static final PorterDuff.Mode b(int i) {
        return s_2.G(i, s_2.b.a()) ? PorterDuff.Mode.CLEAR : s_2.G(i, s_2.b.x()) ? PorterDuff.Mode.SRC : s_2.G(i, s_2.b.g()) ? PorterDuff.Mode.DST : s_2.G(i, s_2.b.B()) ? PorterDuff.Mode.SRC_OVER : s_2.G(i, s_2.b.k()) ? PorterDuff.Mode.DST_OVER : s_2.G(i, s_2.b.z()) ? PorterDuff.Mode.SRC_IN : s_2.G(i, s_2.b.i()) ? PorterDuff.Mode.DST_IN : s_2.G(i, s_2.b.A()) ? PorterDuff.Mode.SRC_OUT : s_2.G(i, s_2.b.j()) ? PorterDuff.Mode.DST_OUT : s_2.G(i, s_2.b.y()) ? PorterDuff.Mode.SRC_ATOP : s_2.G(i, s_2.b.h()) ? PorterDuff.Mode.DST_ATOP : s_2.G(i, s_2.b.C()) ? PorterDuff.Mode.XOR : s_2.G(i, s_2.b.t()) ? PorterDuff.Mode.ADD : s_2.G(i, s_2.b.v()) ? PorterDuff.Mode.SCREEN : s_2.G(i, s_2.b.s()) ? PorterDuff.Mode.OVERLAY : s_2.G(i, s_2.b.e()) ? PorterDuff.Mode.DARKEN : s_2.G(i, s_2.b.o()) ? PorterDuff.Mode.LIGHTEN : s_2.G(i, s_2.b.q()) ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_OVER;
    }
}
