/*
 * Declares static composition locals through which a caller can supply a Glide request builder,
 * request manager or image options. Each defaults to null, which GlideImageLoader takes as a cue
 * to use its own default.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.skydoves.landscapist.ImageOptions

private object RequestBuilderDefault : (() -> RequestBuilder<Drawable>?) {
    override fun invoke(): RequestBuilder<Drawable>? = null
}

/**
 * Because it is static, changing the provided value recomposes the whole providing subtree rather
 * than just its readers.
 */
val LocalGlideRequestBuilder: ProvidableCompositionLocal<RequestBuilder<Drawable>?> =
    staticCompositionLocalOf(
        RequestBuilderDefault
    )

private object RequestManagerDefault : (() -> RequestManager?) {
    override fun invoke(): RequestManager? = null
}

val LocalRequestManager: ProvidableCompositionLocal<RequestManager?> =
    staticCompositionLocalOf(
        RequestManagerDefault
    )

private object ImageOptionsDefault : (() -> ImageOptions?) {
    override fun invoke(): ImageOptions? = null
}

val LocalImageOptions: ProvidableCompositionLocal<ImageOptions?> =
    staticCompositionLocalOf(
        ImageOptionsDefault
    )
