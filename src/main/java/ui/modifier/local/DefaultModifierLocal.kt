/*
 * Key kind whose value comes from defaultFactory when no ancestor provides it.
 */
package ui.modifier.local

class DefaultModifierLocal<T>(defaultFactory: () -> T) : ModifierLocalKey<T>(defaultFactory)
