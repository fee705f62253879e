/*
 * Singleton b_2 whose values never change: a left-to-right direction, a Density built from 1.0f
 * and 1.0f, and Size's unspecified value.
 */
package androidx.compose.ui.draw;

import d2.Densities;
import d2.Density;
import d2.LayoutDirection;

import v0.Size;

final class l_2 implements b_2 {
    public static final l_2 v;
    private static final long w;
    private static final LayoutDirection x = LayoutDirection.Ltr;
    private static final Density y = Densities.create(1.0f, 1.0f);

    static {
        l_2 instance = new l_2();
        v = instance;
        w = Size.Companion.getUnspecified();
    }

    /**
     * The private constructor leaves v as the only instance.
     */
    private l_2() {
    }

    @Override
    public long b() {
        return w;
    }

    @Override
    public Density getDensity() {
        return y;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return x;
    }
}
