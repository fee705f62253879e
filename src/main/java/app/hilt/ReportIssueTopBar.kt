/*
 * Draws the top app bar for the report-issue screen from an IssueReasonViewModel. It observes the
 * model's canSubmit LiveData to enable or disable the submit button and to choose its label
 * colour. It forwards the submit tap to onSubmitClick and the close icon tap to dismiss.
 */
package app.hilt

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import issuereport.IssueReasonViewModel

import uk.co.quadelix.driver.R

@Composable
fun ReportIssueTopBar(
    model: IssueReasonViewModel
) {
    // The observed state is null until the LiveData holds a value, so null is treated as false and
    // submit stays disabled until the model reports true.
    val canSubmit = model.canSubmit.observeAsState().value ?: false
    val headerColor = colorResource(R.color.header_color)
    TopAppBar(
        title = {
            Row(
                modifier = Modifier.fillMaxSize().fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the first character is title-cased. For example, "report issue" becomes
                // "Report issue", and the rest of the string is left as it is.
                Text(
                    text = stringResource(R.string.report_issue).replaceFirstChar { it.titlecase() }
                )

                TextButton(
                    onClick = {
                        model.onSubmitClick()
                    },
                    enabled = canSubmit
                ) {
                    // The label is upper-cased. It is black while submitting is allowed and
                    // colorPrimaryDark while the button is disabled, so the colour follows the
                    // same flag as enabled.
                    Text(
                        text = stringResource(R.string.report_issue_screen_top_button).uppercase(),
                        color = if (canSubmit) {
                            Color.Black
                        } else {
                            colorResource(R.color.colorPrimaryDark)
                        }
                    )
                }
            }

        },
        navigationIcon = {
            IconButton(onClick = {
                model.dismiss()
            }) {
                Icon(Icons.Default.Close, contentDescription = "")
            }
        },
        backgroundColor = headerColor
    )
}
