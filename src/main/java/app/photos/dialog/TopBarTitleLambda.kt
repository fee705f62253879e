/*
 * Draws the top bar title as a row filling its parent, with the text at the start and vertically
 * centered.
 */
package app.photos.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object TopBarTitleLambda {
  @Composable
  fun drawTopBarTitle() {
      Row(modifier = Modifier.fillMaxHeight().fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
          // replaceFirstChar title-cases only the first character; "A" is already uppercase, so
          // the text stays "Add Photos".
          Text(text = "Add Photos".replaceFirstChar { it.titlecase() })
      }
  }
}
