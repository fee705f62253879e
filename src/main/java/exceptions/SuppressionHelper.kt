/*
 * Adds one throwable to another's suppressed list through a reflected Throwable method, which the
 * private holder object finds once, on first use. The class also supplies the default trace
 * strategy. Subclasses may override either step.
 */
package exceptions

import java.lang.reflect.Method
import trace.StackTraceStrategy
import trace.TraceStrategy

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no matching method, the ?. call skips the invoke and nothing
        // happens.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    private object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?
        init {
            val throwableMethods = Throwable::class.java.methods
            var method: Method? = null
            for(m in throwableMethods) {
                if(m.name == "addSuppressed" && m.parameterTypes.singleOrNull() == Throwable::class.java) {
                    method = m
                    break
                }
            }
            addSuppressedMethod = method
            // getSuppressed is looked up, but the result is not kept
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
    open fun createTraceStrategy(): TraceStrategy = StackTraceStrategy()
}
