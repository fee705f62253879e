/*
 * Holds three ready-made composable lambdas for a search field: a grey placeholder label, a search
 * icon and a clear icon. They are plain values, so any slot typed as a @Composable () -> Unit can
 * take them directly, and their strings and colours are read from resources each time they
 * compose.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

object SearchWidgetComposables {

    val searchLabel = @Composable {
        Text(
            stringResource(id = R.string.search),
            style = LocalTextStyle.current.copy(color = colorResource(R.color.taupe_gray))
        )
    }

    val searchIcon = @Composable {
        // The 15dp padding around the 24dp icon gives it a 54dp square footprint.
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = stringResource(id = R.string.search_icon_content_desc),
            modifier = Modifier.padding(15.dp).size(24.dp)
        )
    }

    val clearIcon = @Composable {
        Icon(
            painterResource(R.drawable.ic_delete), stringResource(id = R.string.clear),
            tint = colorResource(R.color.gc_dark)
        )
    }

}
