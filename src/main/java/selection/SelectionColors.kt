/*
 * Holds an immutable pair of selection handle and background colors, with value-based equality,
 * hashing and a readable string form.
 */
package selection

import androidx.compose.ui.graphics.Color

class SelectionColors internal constructor(
    private val handleColor: Color,
    private val backgroundColor: Color
) {
    fun getBackgroundColor(): Color = backgroundColor
    fun getHandleColor(): Color = handleColor
    /**
     * Two instances are equal only when both colors match, and the identity check returns early.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SelectionColors) return false
        if(handleColor != other.handleColor) return false
        if(backgroundColor != other.backgroundColor) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines the two hashes with the multiplier 31, so equal instances hash alike and
        // swapped colors usually hash differently.
        var result = handleColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }
    override fun toString(): String = "SelectionColors(" +
            "selectionHandleColor=$handleColor, " +
            "selectionBackgroundColor=$backgroundColor" +
            ")"
}
