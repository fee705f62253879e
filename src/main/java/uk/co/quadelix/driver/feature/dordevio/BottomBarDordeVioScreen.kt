/*
 * Draws a white bar of fixed height holding one full-width Issue button. Pressing the button asks
 * the view model to submit the selected clearance, and the button is enabled only while the view
 * model's anySelected value is true.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

@Composable
fun BottomBarDordeVioScreen(viewModel: DordeVioViewModel) {
    // The initial value of false keeps the button disabled until anySelected first emits. Each
    // later emission recomposes the bar.
    val anySelected by viewModel.anySelected.observeAsState(false)
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.snow_clearance_bottom_bar_height))
            .background(colorResource(R.color.white))
    ) {
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = anySelected,
            onClick = { viewModel.submitSelectedClearance() },
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.gc_accent),
                contentColor = colorResource(R.color.white),
                disabledBackgroundColor = colorResource(R.color.gc_accent).copy(alpha = 0.5f),
                disabledContentColor = colorResource(R.color.white).copy(alpha = 0.5f)
            )
        ) {
            Text(text = stringResource(R.string.issue))
        }
    }
}
