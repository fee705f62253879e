/*
 * Holds two stateless composable lambdas for the sites list, a grey empty-list message and an
 * accent spinner for loading, each reading its text and colours from app resources when composed.
 */
package app.dordevio.siteslist

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.quadelix.driver.R

/**
 * Composable lambdas used by the snow clearance sites list.
 */
object SitesListComposables {

    /**
     * The 60dp top padding pushes the message down from the top of its slot.
     */
    val emptyMessageContent: @Composable () -> Unit = {
        // Shown when no sites are found
        Text(
            text = stringResource(id = R.string.message_no_sites_found),
            modifier = Modifier.padding(top = 60.dp),
            color = colorResource(id = R.color.davy_gray),
            fontSize = 14.sp
        )
    }

    /**
     * Uses the same accent colour resource as the header's refresh icon.
     */
    val loadingIndicatorContent: @Composable () -> Unit = {
        // Progressbar for loading indicator
        CircularProgressIndicator(color = colorResource(id = R.color.gc_accent))
    }
}
