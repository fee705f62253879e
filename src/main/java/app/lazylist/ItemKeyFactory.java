package app.lazylist;

/**
 * Default key for an item when no key is provided explicitly.
 * The key just wraps the item index in the list.
 */
public final class ItemKeyFactory {
    public static final Object createItemKey(int index) {
        // A new ItemKey is made on every call. Nothing is cached per index.
        return new ItemKey(index);
    }
}
