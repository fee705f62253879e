/*
 * Builds the screen as a themed Scaffold whose top bar, bottom bar and content all share one view
 * model. It also asks that view model to refresh once the screen first appears.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.insets.ProvideWindowInsets
import content.SnowClearanceContent

@Composable
fun DordeVioScreen(viewModel: DordeVioViewModel) {
    MaterialTheme {
        ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
            Scaffold(
                topBar = { TopBarDordeVioScreen(viewModel) },
                bottomBar = { BottomBarDordeVioScreen(viewModel) },
                content = { SnowClearanceContent(viewModel) },
            )
        }
    }
    // The key is a constant, so the refresh runs once when the screen enters composition and is
    // not repeated on recomposition. If the screen leaves composition, the effect is cancelled.
    LaunchedEffect(true) { viewModel.refresh() }

}
