/*
 * Wraps Compose content in a Material 2 light palette whose primary, primary variant and secondary
 * colours come from the app's colour resources.
 */
package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import uk.co.quadelix.driver.R

/**
 * The app's colours for Compose screens. Material 2 has no colours taken from the wallpaper, so
 * [dynamicColor] leaves the app's own colours in place.
 */
@Composable
fun AppTheme(dynamicColor: Boolean, content: @Composable () -> Unit) {
    // lightColors fills every colour not passed here, such as background, surface and error, with
    // its light defaults.
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(R.color.colorPrimary),
            primaryVariant = colorResource(R.color.colorPrimaryDark),
            secondary = colorResource(R.color.colorAccent)
        ),
        content = content
    )
}
