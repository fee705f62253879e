package ui.rotary

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.rotary.OnRotaryScrollEventElement

/**
 * Adds a handler for rotary scroll events to this modifier.
 */
fun Modifier.rotaryScroll(
    onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean,
) = this then (
        OnRotaryScrollEventElement(
            onRotaryScrollEvent
        )
        )
