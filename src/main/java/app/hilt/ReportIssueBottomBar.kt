/*
 * Draws the issue screen's bottom bar as one square, full-size submit button. The button is
 * enabled while the view model's canSubmit is true and calls onSubmitClick when tapped. Every use
 * of the view model goes through a safe call, so the bar also composes when none is given.
 */
package app.hilt

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.BottomAppBar
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import issuereport.IssueReasonViewModel
import uk.co.quadelix.driver.R

/**
 * The view model is optional, and canSubmit is observed only when one is given, through the
 * safe-call chain below.
 */
@androidx.compose.runtime.Composable
fun ReportIssueBottomBar(
    viewModel: IssueReasonViewModel? = null,
) {
    // Without a view model, or before canSubmit holds a value, the button stays disabled.
    val enabled = viewModel?.canSubmit?.observeAsState()?.value ?: false
    // One resource height serves both bar and button, and with RectangleShape on the button it
    // covers the whole bar with square corners and no gap.
    val height = dimensionResource(R.dimen.screen_next_button_height)
    // The bar's padding is zeroed so the button fills it edge to edge at the dimension-resource
    // height.
    BottomAppBar(
        modifier = Modifier.height(height),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Colours in order: enabled background, enabled content, disabled background, disabled
        // content. Without a view model, clicks do nothing.
        Button(
            enabled = enabled,
            onClick = { viewModel?.onSubmitClick() },
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(0.dp),
            colors = ButtonDefaults.buttonColors(
                colorResource(R.color.colorAccent),
                colorResource(R.color.white),
                colorResource(R.color.disabled_bg),
                colorResource(R.color.disabled_text_over),
            ),
            shape = RectangleShape,
            content = ReportIssueBottomBarSingletons.reportIssueButtonLabel,
        )
    }
}
