/*
 * Draws the screen header: a header-coloured column with 8dp padding that holds a search field
 * bound to the view model, followed by a 2dp gap.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.compose.SearchWidget
import app.ui.compose.Space
import uk.co.quadelix.driver.R

@Composable
fun HeaderDordeVioScreen(viewModel: DordeVioViewModel) {

    Column(
        modifier = Modifier
            .background(colorResource(R.color.header_color))
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The field shows viewModel.searchTerm and forwards each edit to search, so what it
        // displays changes only when search updates that term.
        SearchWidget(
            text = viewModel.searchTerm,
            onTextChanged = { viewModel.search(it) }
        )
        Space(height = 2.dp)
    }
}
