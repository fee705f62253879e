/*
 * Item provider that also exposes a TwoValueState range and a list of indices.
 */
package ui;

import java.util.List;

import lazy.ItemProvider;

public interface RangeProvider extends ItemProvider {
    TwoValueState getRange();

    List<Integer> getIndices();
}
