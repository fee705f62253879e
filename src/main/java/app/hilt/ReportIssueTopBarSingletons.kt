/*
 * Provides one reusable composable lambda that draws the close icon for the report-issue top bar.
 */
package app.hilt

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

internal object ReportIssueTopBarSingletons {
    /**
     * The content description comes from a string resource, so screen readers can announce the
     * icon. The tint comes from a colour resource.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = colorResource(R.color.colorAccent),
        )
    }
}
