/*
 * Keeps the intent only if some activity resolves it, else null.
 */
package app.util

import android.content.Context
import android.content.Intent

fun Intent.resolveOrNull(context: Context) =
    takeUnless { resolveActivity(context.packageManager) == null }
