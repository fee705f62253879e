/*
 * Lays out a sort header as one row: a "sort by" label, a row of sort tabs and a refresh button,
 * sized by weights. The caller owns the selected-tab state and passes it down, so both the tab row
 * and the caller see the same index. A tab click first writes the new index into that state, then
 * passes the tab's label string to the view model's selectTab. The refresh button calls
 * resetAndReload. Both actions clear focus first.
 */
package app.dordevio.siteslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.quadelix.driver.R
import uk.co.quadelix.driver.feature.dordevio.DordeVioViewModel

/**
 * The selectedTabIndex value must be a valid index into tabsData, because the tab indicator looks
 * up tabPositions with it on every recomposition.
 */
@Composable
fun HeaderSitesList(
    selectedTabIndex: MutableState<Int>,
    tabsData: List<String>,
    viewModel: DordeVioViewModel
) {
    val localFocusManager = LocalFocusManager.current

    // The weights total 6.5, so the label gets about 23% of the width, the tabs about 62% and the
    // button about 15%.
    Row(horizontalArrangement = Arrangement.SpaceBetween) {
        Box(
            modifier = Modifier
                .weight(1.5F)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.CenterStart
        ) {
            SortLabel()
        }
        Box(modifier = Modifier.weight(4.0F)) {
            // Focus is cleared before the view model is told, so any focused element loses focus
            // when the sort changes.
            SortTabs(selectedTabIndex, tabsData) { selectedSortTab ->
                localFocusManager.clearFocus()
                viewModel.selectTab(selectedSortTab)
            }
        }
        Box(
            modifier = Modifier.weight(1.0F),
            contentAlignment = Alignment.CenterEnd
        ) {
            RefreshButton {
                viewModel.resetAndReload()
            }
        }
    }
}

@Composable
private fun SortLabel() {
    Text(
        text = stringResource(id = R.string.sort_by),
        color = colorResource(id = R.color.dim_gray),
        fontSize = 14.sp,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun SortTabs(
    selectedTabIndex: MutableState<Int>,
    tabsData: List<String>,
    onTabSelected: (String) -> Unit
) {
    // The indicator reads selectedTabIndex.value itself rather than a captured copy, so it moves
    // as soon as a click writes the new index.
    TabRow(
        selectedTabIndex = selectedTabIndex.value,
        backgroundColor = colorResource(id = R.color.background),
        divider = {},
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                color = colorResource(id = R.color.gc_accent)
            )
        }
    ) {
        // Tabs appear in tabsData order, and each tab's position is its index in that list.
        tabsData.forEachIndexed { index, _ ->
            // Captured once per tab so the label colour follows the same selection state as the tab
            val selected = selectedTabIndex.value == index
            // The index is written before the callback runs, so the row shows the new selection
            // whatever the callback does. The callback receives the label string, not the index.
            Tab(
                selected = selected,
                onClick = {
                    selectedTabIndex.value = index
                    onTabSelected(tabsData[index])
                },
                text = {
                    Text(
                        text = tabsData[index].uppercase(),
                        color = if (selected) colorResource(id = R.color.black) else colorResource(
                            id = R.color.dim_gray_34
                        ),
                    )
                },
                selectedContentColor = colorResource(id = R.color.black),
                unselectedContentColor = colorResource(id = R.color.background),
            )
        }
    }
}

@Composable
private fun RefreshButton(onClick: () -> Unit) {
    // Clearing focus here matches what tab clicks do, so both header actions drop focus the same
    // way.
    val localFocusManager = LocalFocusManager.current
    IconButton(
        onClick = {
            localFocusManager.clearFocus()
            onClick()
        }, modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // A null contentDescription leaves the refresh icon without a spoken label for
        // accessibility services.
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
    }
}
