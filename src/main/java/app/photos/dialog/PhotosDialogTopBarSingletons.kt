/*
 * Two shared composable lambdas for the top bar: its title and its close icon.
 */
package app.photos.dialog

import androidx.compose.runtime.Composable

object PhotosDialogTopBarSingletons {
  val topBarTitleContent: @Composable () -> Unit = {
    TopBarTitleLambda.drawTopBarTitle()
  }

  val closeIcon: @Composable () -> Unit = {
    TopBarCloseIconLambda.drawCloseIcon()
  }
}
