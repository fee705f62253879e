package photos.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.imageupload.ItemListViewModel
import app.ui.compose.NestedLazyColumn

import uk.co.quadelix.driver.R

/**
 * Top-level photo widget. Without a max, the label falls back to the plugin's total.
 */
@Composable
fun photosWidget(plugin: ItemListViewModel, max: Int? = null) {
    // observeDisabled can give null before its first value. Null counts as not disabled, so the
    // content shows instead of the empty box.
    val disabledStateObserver = plugin.observeDisabled().observeAsState().value
    if (disabledStateObserver ?: false) {
        // Empty box while the widget is disabled
        Box(Modifier) {}
    } else {
        // Only this branch reaches label and photoList, so observeList and observeLimit are read
        // from this widget only while it is not disabled.
        photosWidgetContent(max, plugin)
    }
}

/**
 * Lays out, in call order, the label, an 8dp gap, the photosWidget_spacer output and then the
 * list. Reordering these calls reorders what the user sees.
 */
@Composable
private fun photosWidgetContent(max: Int?, imagePlugin: ItemListViewModel) {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // max is passed on as it was received, null included. The fallback to the plugin's total
        // happens inside label.
        label(max, imagePlugin)
        Spacer(Modifier.height(8.dp))
        photosWidget_spacer(imagePlugin)
        photoList(imagePlugin)
    }
}

/** The button that asks the plugin for new photos. */
@Composable
private fun photosWidget_spacer(imagePlugin: ItemListViewModel) {
    TextButton(onClick = { imagePlugin.load() }) {
        Text(stringResource(R.string.add_photos))
    }
}

@Composable
private fun label(max: Int?, plugin: ItemListViewModel) {
    // Without an explicit minimum the plugin's value is shown, 0 while it is unknown.
    // When max is given, observeLimit is never read. A caller's minimum then stays fixed even if
    // the plugin's total changes.
    val stateObserver = max ?: (plugin.observeLimit().observeAsState().value ?: 0)
    Row(Modifier, Arrangement.Start, Alignment.Top) {
        Text(stringResource(R.string.add_photos))
        // The leading space keeps the minimum from running into the add_photos text, which sits
        // directly before it in the same row.
        Text(" " + stringResource(R.string.format_minimum, stateObserver))
    }
}

/**
 * Lists every image that observeList gives. Before the first value arrives, the list is null and
 * is shown as no entries.
 */
@Composable
private fun photoList(plugin: ItemListViewModel) {
    val images = plugin.observeList().observeAsState().value ?: emptyList()
    // The box height uses one 130 stride per image plus 8. Three images give 130 * 3 + 8 = 398,
    // and an empty list gives 8. The last entry's gap is counted too, although no entry follows
    // it.
    Box(Modifier.height(entryStride * images.size + 8.dp)) {
        // Entries are placed with entrySpacing between them. The box height above comes from
        // entryStride, so entrySize, entrySpacing and entryStride must change together.
        NestedLazyColumn(images, Modifier.fillMaxWidth(), entrySpacing) { image ->
            // Every entry gets the same plugin, so deleting from any row goes to the one
            // ItemListViewModel that this widget was given.
            photoEntry(image, plugin)
        }
    }
}
