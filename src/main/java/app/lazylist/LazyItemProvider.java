package app.lazylist;

import java.util.Map;

import collections.MapsKt;
import runtime.Composer;

/**
 * Provides items, known by an integer index starting at 0.
 */
public interface LazyItemProvider {
    /**
     * The count of items available for displaying.
     *
     * @return number of items to display
     */
    int getItemCount();

    /**
     * Returns the key for the item at the given index.
     *
     * @param index to provide key for.
     * @return Unique key object for this index
     */
    default Object getKey(int index) {
        // The default key wraps the index, so an item's key changes when the item moves to another
        // index.
        return ItemKeyFactory.createItemKey(index);
    }

    /**
     * @return The mapping between keys and indices.
     */
    default Map<Object, Integer> getKeyToIndexMap() {
        // Empty by default. The default index-based keys are not listed in any map.
        return MapsKt.emptyMap();
    }

    // Content type of the item at the given index; null by default.
    default Object getContentType(int index) {
        return null;
    }

    void renderItem(int index, Composer composer, int changed);
}
