/*
 * One query that returns the InputType in force at the time of each call.
 */
package input

/** Gives the current input type. */
interface TypeSource {
    fun getType(): InputType
}
