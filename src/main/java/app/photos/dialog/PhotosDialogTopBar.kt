/*
 * Draws the dialog header as a TopAppBar tinted with the header_color resource. It shows a shared
 * title and a close icon button that calls the model's close().
 */
package app.photos.dialog

import app.R
import app.photos.PhotosDialogModel
import androidx.compose.runtime.Composable
import androidx.compose.material.TopAppBar
import androidx.compose.material.IconButton
import androidx.compose.ui.res.colorResource

@Composable
fun PhotosDialogTopBar(
    model: PhotosDialogModel
) {
    TopAppBar(
        title = { PhotosDialogTopBarSingletons.topBarTitleContent() },
        backgroundColor = colorResource(id = R.color.header_color),
        navigationIcon = {
            IconButton(
                onClick = model::close,
            ) {
                PhotosDialogTopBarSingletons.closeIcon()
            }
        }
    )
}
