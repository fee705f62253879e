package photos.widget

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

import app.imageupload.ItemListViewModel
import app.model.Image
import app.ui.compose.SearchWidgetComposables

import uk.co.quadelix.driver.R

// Height of a single photo entry
val entrySize = 120.dp

// Gap between two photo entries
val entrySpacing = 10.dp

// Vertical space taken by one entry including the gap
val entryStride = entrySize + entrySpacing

/**
 * Delete control for one entry. The click handler only passes the image to plugin.deleteItem. The
 * entry holds no list of its own, so what stays on screen follows the list that photoList reads
 * from plugin.observeList.
 */
@Composable
private fun deleteButton(image: Image, plugin: ItemListViewModel) {
    IconButton(
        onClick = { plugin.deleteItem(image) },
        modifier = Modifier.size(60.dp).padding(16.dp),
        content = SearchWidgetComposables.clearIcon
    )
}

/**
 * One row of the photo list, in this order: thumbnail, title, delete button. imagePlugin is only
 * passed through to the delete button. The list sizes itself from entryStride, which is 120 + 10 =
 * 130 per entry, so any change to entrySize has to fit that stride.
 */
@Composable
fun photoEntry(image: Image, imagePlugin: ItemListViewModel) {
    // Row holding the thumbnail, the title and the delete button
    Row(Modifier.fillMaxWidth().height(entrySize), Arrangement.Start, Alignment.CenterVertically) {
        thumbnail(image)
        // The title takes the space that the thumbnail and the delete button leave.
        title(Modifier.weight(1.0f), image)
        deleteButton(image, imagePlugin)
    }
}

/**
 * Thumbnail box sized from R.dimen.photo_thumbnail_size and given R.color.gc_accent. The box keeps
 * that size and colour whether or not a picture is loaded into it.
 */
@Composable
private fun thumbnail(image: Image) {
    Box(
        Modifier.size(dimensionResource(R.dimen.photo_thumbnail_size))
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.gc_accent)),
        contentAlignment = Alignment.Center
    ) {
        // The image is only loaded once it has a path
        if (image.path.length > 0) {
            val imagePath = image.path
            // imagePath goes to the loader as it is. An empty path never gets this far, so in that
            // case the box stays without a picture.
            AndroidView(
                factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                modifier = Modifier.fillMaxSize(),
                update = { Glide.with(it).load(imagePath).into(it) }
            )
        }
    }
}

/**
 * Shows image.name in R.color.dim_gray. The caller's modifier is wrapped, not replaced, so
 * whatever the row set on it is kept.
 */
@Composable
private fun title(modifier: Modifier, image: Image) {
    // An empty name still produces the text call, so the row keeps the same children whatever the
    // name holds.
    Text(
        text = image.name,
        modifier = modifier.padding(start = 22.dp).fillMaxWidth(),
        color = colorResource(R.color.dim_gray),
        maxLines = 1
    )
}
