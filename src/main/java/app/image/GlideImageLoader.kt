/*
 * Resolves the Glide request, request manager and image options for composables, preferring values
 * supplied through the composition locals and otherwise falling back to defaults built from the
 * application context.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.skydoves.landscapist.ImageOptions

object GlideImageLoader {

    @Composable
    @ReadOnlyComposable
    fun loadImage(imageModel: Any?): RequestBuilder<Drawable> {
        // A provided builder is returned as is, ignoring imageModel; a new drawable request for
        // the model is built only when none is provided.
        return LocalGlideRequestBuilder.current
            ?: getGlideRequestManager().asDrawable().load(imageModel)
    }

    @Composable
    @ReadOnlyComposable
    fun getGlideRequestManager(): RequestManager =
        LocalRequestManager.current
            ?: Glide.with(LocalContext.current.applicationContext)

    @Composable
    @ReadOnlyComposable
    fun getImageOptions(): ImageOptions {
        return LocalImageOptions.current ?: ImageOptions()
    }
}
