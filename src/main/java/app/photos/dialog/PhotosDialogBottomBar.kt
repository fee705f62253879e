/*
 * Draws the dialog's bottom bar as a single full-size submit button driven by a PhotosDialogModel.
 * The model's enabled LiveData is observed as Compose state, so each new value recomposes the
 * button's enabled flag, and a click forwards to the model's submit. Without a model the button
 * stays disabled and the click handler does nothing.
 */
package app.photos.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.photos.PhotosDialogModel
import uk.co.quadelix.driver.R

@Composable
fun show(model: PhotosDialogModel? = null) {
  val enabledLiveData: LiveData<Boolean>? = model?.enabled()
  // False when the model is null or the LiveData holds no value yet, so the button starts disabled
  // until true is emitted.
  val enabled: Boolean = enabledLiveData?.observeAsState()?.value ?: false
  // Zero content padding lets the button fill the bar edge to edge at the resource height.
  BottomAppBar(
    modifier = Modifier
      .height(dimensionResource(R.dimen.screen_next_button_height)),
    contentPadding = PaddingValues(0.dp)
  ) {
    Button(
      onClick = { model?.submit() },
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(0.dp),
      enabled = enabled,
      shape = RectangleShape,
      colors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(R.color.colorAccent),
        contentColor = colorResource(R.color.white),
        disabledBackgroundColor = colorResource(R.color.disabled_bg),
        disabledContentColor = colorResource(R.color.disabled_text_over)
      ),
      content = PhotosDialogBottomBarSingletons.submitButtonContent
    )
  }
}
