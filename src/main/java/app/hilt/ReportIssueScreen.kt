/*
 * Lays out the report-issue screen as a Material-themed Scaffold inside a window insets provider
 * with inset animations on, with top and bottom bars driven by the issue view model.
 */
package app.hilt

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.imageupload.ItemListViewModel
import com.google.accompanist.insets.ProvideWindowInsets
import issuereport.IssueReasonViewModel

@Composable
fun ReportIssueScreen(
    displayModel: IssueReasonViewModel,
    imageUploadViewModel: ItemListViewModel?
) {
    MaterialTheme {
        ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
            Scaffold(
                topBar = { ReportIssueTopBar(displayModel) },
                bottomBar = { ReportIssueBottomBar(displayModel) }
            ) {
                // Passes the Scaffold's inner padding on so content clears both bars; the image
                // list model may be null.
                ReportIssueContent(displayModel, imageUploadViewModel, it)
            }
        }
    }
}
