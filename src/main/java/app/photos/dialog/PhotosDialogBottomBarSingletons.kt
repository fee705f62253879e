/*
 * One shared lambda, reused on every recomposition, that draws the submit button's label inside
 * its row scope.
 */
package app.photos.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PhotosDialogBottomBarSingletons {
  val submitButtonContent: @Composable RowScope.() -> Unit = {
    SubmitButtonLambda.drawSubmitButton(this)
  }
}
