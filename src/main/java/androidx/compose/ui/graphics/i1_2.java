/*
 * Builds an r0_2 from a long size, a layout direction and a density.
 */
package androidx.compose.ui.graphics;

import d2.Density;
import d2.LayoutDirection;

public interface i1_2 {
    r0_2 a(long size, LayoutDirection layoutDirection, Density density);
}
