/*
 * Holds one value with a handled flag; getContentIfNotHandled sets the flag on its first call, and
 * peekContent never reads or changes it.
 */
package app.sites

/**
 * A value for one observer only: the first read hands it out, every later read gets null.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}
