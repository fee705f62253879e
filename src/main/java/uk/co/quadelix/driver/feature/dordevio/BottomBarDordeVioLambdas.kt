/*
 * Supplies one composable, run inside a Row, that shows the localized label for submitting snow
 * clearance jobs. It copies the current text style and changes only the font size, to 17sp.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import uk.co.quadelix.driver.R

internal object BottomBarDordeVioLambdas {
    /**
     * Being a var, this can be reassigned at runtime, which changes what every later composition
     * of it draws.
     */
    var bottomBarLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.submit_snow_clearance_jobs),
            style = LocalTextStyle.current.copy(fontSize = 17.sp)
        )
    }
}
