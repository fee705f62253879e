/*
 * Keeps two composable lambdas for the report-issue screen content as object properties, so each
 * lambda instance is built once and shared rather than recreated.
 */
package app.hilt

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

internal object ReportIssueContentSingletons {
    /**
     * The LazyItemScope receiver lets this lambda serve directly as a lazy list item body; it only
     * delegates to InfoText.
     */
    val infoItem: @Composable LazyItemScope.() -> Unit = {
        InfoText()
    }
    /**
     * Label for the other-reason text field, stretched to the field's full height.
     */
    val otherReasonLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.report_issue_other_textfield_label),
            modifier = Modifier.fillMaxHeight()
        )
    }
}
