/*
 * Stacks the header above the list, and one DordeVioViewModel feeds both.
 */
package content

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.dordevio.siteslist.SitesList
import uk.co.quadelix.driver.feature.dordevio.DordeVioViewModel
import uk.co.quadelix.driver.feature.dordevio.HeaderDordeVioScreen

/** The snow clearance screen's body: the search header above the list of sites. */
@Composable
fun SnowClearanceContent(viewModel: DordeVioViewModel) {
    // No child has a weight, so the list gets whatever height the header leaves.
    Column {
        HeaderDordeVioScreen(viewModel)
        SitesList(viewModel)
    }
}
