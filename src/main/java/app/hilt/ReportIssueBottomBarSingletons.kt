/*
 * Holds one composable lambda that upper-cases the report-issue string. Because it lives in an
 * object, it is created once and reused.
 */
package app.hilt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

// Button label of the report-issue bottom bar.
internal object ReportIssueBottomBarSingletons {
    /**
     * The resource is read and upper-cased on each composition. Kotlin's uppercase() uses
     * invariant locale rules.
     */
    val reportIssueButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.report_issue).uppercase(),
        )
    }
}
