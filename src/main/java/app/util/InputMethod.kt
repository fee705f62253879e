/*
 * Hides the soft keyboard using the focused view's window token.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Without focus, a fresh unattached View stands in so a non-null view is passed.
    val view: View = currentFocus ?: View(this)

    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
