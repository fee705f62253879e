/*
 * Wraps an int code in an inline value class that has two named instances, Touch and KeyBoard.
 */
package input

@JvmInline
value class InputType private constructor(private val type: Int) {

    override fun toString(): String {
        if(this == Touch) return "Touch"
        if(this == KeyBoard) return "Keyboard"

        return "Error"
    }

    companion object {
        val Touch = InputType(1)
        val KeyBoard = InputType(2)
    }
}
