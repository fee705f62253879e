/*
 * Provides two reassignable composable slots for a top bar: a centred, localized snow clearance
 * title and an accent-tinted close icon. Because both are vars, assigning new lambdas changes what
 * later compositions draw.
 */
package uk.co.quadelix.driver.feature.dordevio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

internal object TopBarDordeVioLambdas {
    /**
     * The Row fills the available width and height, so the title sits centred in whatever space it
     * is given. replaceFirstChar with titlecase changes only the first character, turning "snow
     * clearance" into "Snow clearance".
     */
    var topBarTitleLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Text(
                    text = stringResource(R.string.screen_title_snow_clearance)
                        .replaceFirstChar { it.titlecase() },
                )
            },
        )
    }

    /**
     * The close string also serves as the icon's content description, and the tint comes from the
     * accent colour resource.
     */
    var topBarCloseLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = colorResource(R.color.colorAccent),
        )
    }
}
