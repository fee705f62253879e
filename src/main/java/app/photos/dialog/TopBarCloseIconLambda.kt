/*
 * Draws the Material filled close icon tinted with colorAccent, using the close string as its
 * accessibility description.
 */
package app.photos.dialog

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

object TopBarCloseIconLambda {
  @Composable
  fun drawCloseIcon() {
      // The tint overrides the vector's default content color.
      Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = colorResource(R.color.colorAccent))
  }
}
