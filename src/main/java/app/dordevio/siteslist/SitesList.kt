/*
 * Composes the sites screen as a header with two sort tabs above a body chosen from the view
 * model's viewState. The tab index is a remembered MutableState handed to HeaderSitesList together
 * with the tab labels and the view model. EMPTY shows a centred message, LOADING a spinner and
 * STANDBY the sites from sitesState, whose rows report clicks to toggleSite. The message and
 * spinner both go through ScreenStateBox, and the list uses the same full-width white background.
 */
package app.dordevio.siteslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.dordevio.DordeVioViewModel
import uk.co.quadelix.driver.feature.dordevio.DordeVioState

/**
 * List of sites.
 *
 * @param viewModel View model
 */
@Composable
fun SitesList(
    viewModel: DordeVioViewModel
) {
    // The tab index starts at 0, the first entry in tabs, and is kept across recompositions.
    val tabState = remember {
        mutableStateOf(0)
    }
    // The labels are read from string resources on each composition, and their order defines the
    // indices, so tab 0 is the distance label and tab 1 the name label.
    val tabs = listOf(
        stringResource(R.string.distance),
        stringResource(R.string.name)
    )

    // observeAsState subscribes to the LiveData while SitesList stays in the composition, gives
    // null until the first value, and recomposes this function on every new state.
    val listState by viewModel.viewState.observeAsState()

    Column {
        // The header is drawn for every body state, the null and unmatched ones included.
        HeaderSitesList(tabState, tabs, viewModel)

        // A null state, before the first emission, and any other state show only the filters.
        when (listState) {
            DordeVioState.EMPTY -> NoSitesMessage()
            DordeVioState.STANDBY -> Sites(viewModel)
            DordeVioState.LOADING -> Spinner()
            else -> {
                // Do nothing
            }
        }
    }
}

@Composable
private fun NoSitesMessage() {
    ScreenStateBox(
        contentAlignment = Alignment.Center,
        content = SitesListComposables.emptyMessageContent
    )

}

@Composable
private fun Spinner() {
    // The loading indicator sits at the bottom of the white box, not the centre.
    ScreenStateBox(
        contentAlignment = Alignment.BottomCenter,
        content = SitesListComposables.loadingIndicatorContent
    )
}

@Composable
private fun ScreenStateBox(
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit,
) {
    // Full width with a white background; contentAlignment defaults to TopStart, though both
    // callers here pass their own.
    Box(
        contentAlignment = contentAlignment,
        modifier = Modifier
            .background(color = colorResource(id = R.color.white))
            .fillMaxWidth()
    ) {
        content()
    }
}

@Composable
private fun Sites(viewModel: DordeVioViewModel) {
    // Before the first value arrives, the null is treated as an empty list, so nothing is drawn.
    val listOfSites = viewModel.sitesState.observeAsState().value ?: emptyList()

    // focusTarget lets the list itself receive focus.
    LazyColumn(
        Modifier
            .background(color = colorResource(id = R.color.white))
            .fillMaxWidth()
            .focusTarget()
    ) {
        // Hidden sites are still visited and still take an index, but emit nothing.
        itemsIndexed(listOfSites) { index, site ->
            if (site.shouldBeDisplayed) {
                // Top and bottom padding are keyed to the index in the full list, hidden sites
                // included, so the 8dp gaps go only to the item at position 0 and the item at the
                // last position, and only when that item is visible.
                Box(
                    modifier = Modifier.padding(
                        top = if (index == 0) 8.dp else 0.dp,
                        bottom = if (index == listOfSites.size - 1) 8.dp else 0.dp
                    )
                ) {
                    SiteListItem(
                        site = site
                    ) {
                        // Whatever SiteListItem passes to its callback goes to toggleSite
                        // unchanged, and this composable keeps no selection of its own.
                        viewModel.toggleSite(it)
                    }
                }
            }
        }
    }
}
