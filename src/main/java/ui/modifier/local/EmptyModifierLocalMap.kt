/*
 * Map with no entries: containsKey is always false and provideValue always throws.
 */
package ui.modifier.local

internal object EmptyModifierLocalMap : ModifierLocalMap() {
    override fun containsKey(key: ModifierLocalKey<*>): Boolean = false

    override fun <T> provideValue(key: ModifierLocalKey<T>): T {
        throw IllegalStateException("")
    }
}
