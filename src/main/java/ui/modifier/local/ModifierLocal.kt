package ui.modifier.local

/**
 * This creates a [DefaultModifierLocal] with a default value.
 *
 * When consuming a [ModifierLocalKey], if there is not a provided value in the parent hierarchy,
 * then the default value is returned.
 *
 * @param defaultFactory this is called to calculate the default value.
 */
fun <T> modifierLocalOf(defaultFactory: () -> T): DefaultModifierLocal<T> = DefaultModifierLocal(
    defaultFactory
)
