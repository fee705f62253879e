package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import uk.co.quadelix.driver.R

// Returns the started intent, or Unit after calling onError when nothing can handle it.
fun Context.openAppSettings(onError: () -> Unit) =
    Intent()
        .apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The URI joins the settings scheme with this package name, pointing the settings
            // screen at this app.
            data = appSettingsUri
            // NEW_TASK lets a Context that is not an Activity start the screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        .resolveOrNull(this)
        ?.also(::startActivity)
        ?: onError()

private val Context.appSettingsUri: Uri
    get() = Uri.fromParts(
        getString(R.string.settings_scheme),
        packageName,
        null
    )
