/*
 * Draws the flat top app bar with a fixed title and a close button. Its colour comes from a
 * resource. Tapping close calls acknowledgeClearance on the view model.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import uk.co.quadelix.driver.R

@Composable
fun TopBarDordeVioScreen(
    viewModel: DordeVioViewModel
) {
    // The title and close icon come from shared TopBarDordeVioLambdas rather than inline lambdas.
    // Elevation 0 keeps the bar flat.
    TopAppBar(
        title = TopBarDordeVioLambdas.topBarTitleLambda,
        navigationIcon = {
            IconButton(
                onClick = { viewModel.acknowledgeClearance() },
                content = TopBarDordeVioLambdas.topBarCloseLambda
            )
        },
        backgroundColor = colorResource(id = R.color.header_color),
        elevation = 0.dp
    )
}
