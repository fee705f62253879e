/*
 * Modifier node that passes rotary scroll events to handlers, either of which may be null. One
 * handler serves the pre-scroll pass and the other serves the main pass.
 */
package ui.rotary

import androidx.compose.ui.Modifier

class RotaryScrollNode(
    var rotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?,
    var preRotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(), RotaryScrollEventModifierNode {

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // A null handler yields false, which leaves the event unconsumed.
        return rotaryScrollHandler?.invoke(event) ?: false
    }

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return preRotaryScrollHandler?.invoke(event) ?: false
    }
}
