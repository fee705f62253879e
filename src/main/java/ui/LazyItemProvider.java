/*
 * Builds a MeasuredItem from an index, an object and a list of placeables.
 */
package ui;

import androidx.compose.ui.layout.x0_2;

import java.util.List;

public interface LazyItemProvider {
    MeasuredItem composeItem(int i, Object obj, List<? extends x0_2> placeables);
}
