package app.dordevio.siteslist

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.quadelix.driver.R
import v.o

/**
 * Composable lambdas used by the snow clearance sites list.
 */
@Suppress("UNCHECKED_CAST")
object SitesListComposables {

    /**
     * The colour, 14sp size and 60dp top offset are fixed here rather than passed in.
     */
    val emptyMessageContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -258103704,
            tracked = false
        ) { composer: Composer, changed: Int ->
            when {
                // Skipped only when the changed bits masked with 11 equal 2 and the composer
                // allows skipping. Otherwise the message is emitted.
                changed and 11 != 2 || !composer.skipping ->
                    // Shown when no sites are found
                    Text(
                        text = stringResource(id = R.string.message_no_sites_found, composer, 0),
                        modifier = Modifier.o(top = 60.dp),
                        color = colorResource(id = R.color.davy_gray, composer, 0),
                        fontSize = 14.sp,
                        composer = composer
                    )
                else ->
                    composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Uses the accent colour, matching the header's refresh icon.
     */
    val loadingIndicatorContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = -198975009,
            tracked = false
        ) { composer: Composer, changed: Int ->
            when {
                // Same skip rule as the empty message.
                changed and 11 != 2 || !composer.skipping ->
                    // Progressbar for loading indicator
                    CircularProgressIndicator(
                        color = colorResource(id = R.color.gc_accent, composer, 0),
                        composer = composer
                    )
                else ->
                    composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
