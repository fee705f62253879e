/*
 * Holds one shared composable lambda that draws the add-photos icon.
 */
package app.photos.dialog

import androidx.compose.runtime.Composable

object PhotosDialogContentSingletons {
  val addPhotosIcon: @Composable () -> Unit = {
    AddPhotosIconLambda.drawAddPhotosIcon()
  }
}
