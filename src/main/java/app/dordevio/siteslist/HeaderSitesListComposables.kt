package app.dordevio.siteslist

import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.quadelix.driver.R
import v.a
import v.v

/**
 * Composable lambdas used by the header of the snow clearance sites list.
 */
@Suppress("UNCHECKED_CAST")
object HeaderSitesListComposables {

    val headerContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 12526650,
            tracked = false
        ) { composer: Composer, changed: Int ->
            when {
                // The body is skipped only when the changed bits masked with 11 equal 2 and the
                // composer allows skipping. Otherwise the strip is emitted again.
                changed and 11 != 2 || !composer.skipping ->
                    // 2dp strip filled with a background colour
                    a(
                        Modifier.v(2.dp).background(Color.d()),
                        composer,
                        0
                    )
                else ->
                    composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * The tint uses the same accent colour as the list's loading indicator.
     */
    val refreshButtonContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 295942958,
            tracked = false
        ) { composer: Composer, changed: Int ->
            when {
                // Same skip rule as the header strip. The icon, string and colour resources are
                // read only when the body runs.
                changed and 11 != 2 || !composer.skipping ->
                    // Refresh icon
                    Icon(
                        painter = painterResource(id = R.drawable.ic_refresh_orange_24dp, composer, 0),
                        contentDescription = stringResource(id = R.string.clear, composer, 0),
                        tint = colorResource(id = R.color.gc_accent, composer, 0),
                        composer = composer
                    )
                else ->
                    composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
