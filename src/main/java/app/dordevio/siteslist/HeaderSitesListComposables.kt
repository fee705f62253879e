package app.dordevio.siteslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.quadelix.driver.R

/**
 * Composable lambdas used by the header of the snow clearance sites list.
 */
object HeaderSitesListComposables {

    val headerContent: @Composable () -> Unit = {
        // 2dp strip filled with a background colour
        Spacer(Modifier.height(2.dp).background(Color.LightGray))
    }

    /**
     * The tint uses the same accent colour as the list's loading indicator.
     */
    val refreshButtonContent: @Composable () -> Unit = {
        // Refresh icon
        Icon(
            painter = painterResource(id = R.drawable.ic_refresh_orange_24dp),
            contentDescription = stringResource(id = R.string.clear),
            tint = colorResource(id = R.color.gc_accent)
        )
    }
}
