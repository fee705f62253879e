/*
 * Draws a pill-shaped toggleable label whose colours follow selected: a gc_positive background
 * with white text when selected, and a divider background with gc_dark text otherwise. A tap
 * passes the chip's own text to onClick, not the new toggle state, so the caller owns the
 * selection and passes it back through selected.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

@Composable
fun Chip(
    text: String = "",
    iconSize: Dp = 24.dp,
    selected: Boolean = false,
    onClick: (String) -> Unit = {}
) {
    Surface(
        shape = CircleShape, color = colorResource(
            id =
            if (selected) R.color.gc_positive
            else R.color.divider
        ), elevation = 0.dp
    ) {
        // The Boolean that toggleable offers is dropped, so every tap calls onClick(text). The
        // chip looks the same until the caller recomposes it with a new selected value.
        Row(modifier = Modifier.toggleable(value = selected, onValueChange = { onClick(text) })) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                color = colorResource(
                    id =
                    if (selected) R.color.white
                    else R.color.gc_dark
                ),
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
        }
    }
}
