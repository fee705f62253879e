/*
 * Draws the add-photos drawable as an icon, tinted with the accent color and labelled for
 * accessibility.
 */
package app.photos.dialog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.quadelix.driver.R

object AddPhotosIconLambda {
  @Composable
  fun drawAddPhotosIcon() {
      // contentDescription gives screen readers the added-photo string.
      Icon(painter = painterResource(R.drawable.ic_add_photos), contentDescription = stringResource(R.string.added_photo), tint = colorResource(R.color.gc_accent))
  }
}
