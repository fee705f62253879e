package app.photos.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import uk.co.quadelix.driver.R

object SubmitButtonLambda {
  // Label of the submit button, drawn inside the button's row scope.
  @Composable
  fun drawSubmitButton(scope: RowScope) {
      // Uppercased with Locale.ROOT so the label's casing never depends on the device locale.
      Text(text = stringResource(R.string.submit_photos).uppercase(Locale.ROOT))
  }
}
