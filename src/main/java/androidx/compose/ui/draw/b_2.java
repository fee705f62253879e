/*
 * Gives draw code a Density, a LayoutDirection and a long size from b().
 */
package androidx.compose.ui.draw;

import d2.Density;
import d2.LayoutDirection;

public interface b_2 {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long b();
}
