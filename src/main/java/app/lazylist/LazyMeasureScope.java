package app.lazylist;

import androidx.compose.ui.layout.j0_2;
import androidx.compose.ui.layout.x0_2;

import java.util.List;

import geometry.PackedSize;
import unit.Dp;
import unit.DpSize;
import unit.DpSizes;

/**
 * The receiver scope applied during the measuring step for the lazy
 * lists inside subcomposition.
 */
public interface LazyMeasureScope extends j0_2 {
    List<x0_2> measureItemPlaceables(int index, long constraints);

    @Override
    default long e(long that) {
        // An unspecified size stays unspecified; otherwise width and height are each converted
        // with q.
        return that != PackedSize.Companion.getUnspecified() ? DpSizes.of(q(PackedSize.getWidth(that)), q(PackedSize.getHeight(that))) : DpSize.Companion.getUnspecified();
    }

    @Override
    default float q(float f) {
        // Divides by density, e.g. 300 at density 2 gives 150 dp.
        return Dp.of(f / getDensity());
    }
}
