/*
 * Builds the photos dialog screen as a Scaffold inside MaterialTheme and AppTheme, with the header
 * from PhotosDialogTopBar and the bottom bar from show(model). The centered floating button and
 * the scrolling body share one ItemListViewModel. The button calls load() on it, and the body
 * draws whatever list that view model publishes through observeList().
 */
package app.photos.dialog

import app.R
import app.imageupload.ItemListViewModel
import app.ui.compose.NestedLazyColumn
import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.photos.PhotosDialogModel
import photos.widget.entrySize
import photos.widget.entrySpacing
import photos.widget.photoEntry

@Composable
fun PhotosDialogContent(model: PhotosDialogModel, imagePlugin: ItemListViewModel) {
    MaterialTheme {
        // AppTheme sits inside MaterialTheme, so its settings, with dynamic color switched on,
        // apply to everything the Scaffold draws.
        AppTheme(dynamicColor = true) {
            Scaffold(
                topBar = {  PhotosDialogTopBar(model) },
                bottomBar = { show(model) },
                floatingActionButton = { AddPhotoButton(imagePlugin) },
                floatingActionButtonPosition = FabPosition.Center,
                content = { Content(imagePlugin) }
            )
        }
    }
}

@Composable
private fun Content(imageUploadProcessor: ItemListViewModel) {
    // The bottom padding equals the screen_next_button_height dimension, so the list's area stops
    // that far above the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = dimensionResource(R.dimen.screen_next_button_height))
    ) {
        PhotosList(imageUploadProcessor)
    }
}

@Composable
private fun PhotosList(imageUploadProcessor: ItemListViewModel) {
    // observeAsState yields null until the LiveData has a value, so the list below falls back to
    // an empty list rather than failing on first composition.
    val imageList by imageUploadProcessor.observeList().observeAsState()

    NestedLazyColumn(
        list = imageList ?: emptyList(),
        modifier = Modifier.fillMaxSize(),
        spacing = entrySpacing,
        contentPadding = PaddingValues(top = 8.dp, bottom = entrySize),
        content = { image ->
                photoEntry(image, imageUploadProcessor)
        }
    )
}

@Composable
private fun AddPhotoButton(imageUploadProcessor: ItemListViewModel) {
    // Each tap calls load() again; nothing here stops repeated taps or waits for an earlier load
    // to finish.
    FloatingActionButton(
        onClick = {
            imageUploadProcessor.load()
        },
        backgroundColor = Color.White
    ) {
        PhotosDialogContentSingletons.addPhotosIcon()
    }
}
