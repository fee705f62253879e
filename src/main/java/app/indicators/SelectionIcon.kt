/*
 * Shows the filled check-circle icon with the caller's content description; selection changes only
 * its tint, the positive colour when selected and the divider colour otherwise.
 */
package app.indicators

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import uk.co.quadelix.driver.R

/** The check mark of a selectable row: green when selected, grey when not. */
@Composable
fun SelectionIcon(selected: Boolean, contentDescription: String) {
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = contentDescription,
        tint = colorResource(if (selected) R.color.gc_positive else R.color.divider)
    )
}
