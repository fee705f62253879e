package ui.modifier.local

/**
 * A [ModifierLocalMap] that is backed by a single [element].
 */
internal class ProvidedModifierLocal(
    element: ProvidedValue<*>
) : ModifierLocalMap() {

    /**
     * @return the [ProvidedValue] backing this ModifierLocalMap.
     */
    var element: ProvidedValue<*> = element

    /**
     * Keys match by identity, so only the exact key instance stored in element counts as present.
     */
    override fun containsKey(key: ModifierLocalKey<*>): Boolean = key === element.key

    @Suppress("UNCHECKED_CAST")
    override fun <T> provideValue(key: ModifierLocalKey<T>): T {
        // Callers must check containsKey first; any other key fails here.
        check(key === element.key)
        return element.value as T
    }
}
