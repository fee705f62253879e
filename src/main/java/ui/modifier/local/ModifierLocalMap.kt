package ui.modifier.local

/**
 * A map of [ModifierLocalKey]s to their provided values.
 */
sealed class ModifierLocalMap {
    /**
     * @return true if this map has a value for [key].
     */
    abstract fun containsKey(key: ModifierLocalKey<*>): Boolean

    /**
     * @return the value for a given key.
     */
    abstract fun <T> provideValue(key: ModifierLocalKey<T>): T
}
