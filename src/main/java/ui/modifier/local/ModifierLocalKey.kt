package ui.modifier.local

/**
 * ModifierLocalKey is used as the key when providing and consuming the modifier local.
 */
sealed class ModifierLocalKey<T>(internal val defaultFactory: () -> T)
