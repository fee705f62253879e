/*
 * Draws a flat, rectangular, white button whose content row puts a capitalised label on one side
 * and a selection indicator on the other. SelectButton sizes an outer Box and wires the click,
 * ButtonContent lays out the row, and buttonColors supplies the fixed colour scheme.
 */
package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.components.flatButtonElevation
import app.indicators.SelectionIcon

/**
 * Renders a select button: a flat, rectangular button showing the label and a selection icon.
 */
@Composable
internal fun SelectButton(
    label: String = "",
    width: Dp = 0.dp,
    selected: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Both branches below extend this fill-max modifier, so the chosen sizing is added on top of
    // it.
    val modifier = Modifier.fillMaxSize()
    Box(
        // A non-positive width means the button fills the available space
        modifier = if (width <= 0.dp) {
            modifier.fillMaxHeight()
        } else {
            modifier.width(width)
        },
        contentAlignment = Alignment.Center
    ) {
        // Zero content padding lets the content row reach the button's edges, so the label and
        // icon sit flush against its sides.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            elevation = flatButtonElevation(),
            shape = RectangleShape,
            colors = buttonColors(),
            contentPadding = PaddingValues(all = 0.dp)
        ) {
            ButtonContent(
                selected = selected,
                label = label
            )
        }
    }
}
@Composable
private fun ButtonContent(
    selected: Boolean,
    label: String
) {
    // With two children, SpaceBetween puts the label at the start and the icon at the end, both
    // aligned to the top.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Only the first character is title-cased, so "apple pie" shows as "Apple pie", and an
        // empty label stays empty.
        Text(
            text = label.replaceFirstChar { it.titlecase() },
        )
        SelectionIcon(selected, label)
    }
}
/**
 * Only the background and disabled colours are overridden, so a disabled button keeps the white
 * background and shows black content.
 */
@Composable
private fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = Color.White,
    disabledBackgroundColor = Color.White,
    disabledContentColor = Color.Black,
)
