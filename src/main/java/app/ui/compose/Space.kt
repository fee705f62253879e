/*
 * Inserts empty space of the given width and height; both default to zero, so callers set only the
 * axis they need.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Space(
    width : Dp = 0.dp,
    height : Dp = 0.dp,
) {
    Spacer(modifier = Modifier.size(width = width, height = height))
}
