/*
 * Returns a provided value unchanged, or throws IllegalArgumentException with a fixed message when
 * it is null.
 */
package app.checks

/**
 * The check that each provided object exists, as the generated factories make it.
 */
object Checks {
    @JvmStatic
    fun <T : Any> notNull(value: T?): T = requireNotNull(value) { "Cannot return null from a provide method" }
}
