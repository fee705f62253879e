/*
 * Starts an asynchronous Glide load of the URL into the view and reports the page loaded at once,
 * without waiting for the image.
 */
package adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import uk.co.quadelix.driver.feature.details.DetailsViewModel

/** Binding adapter of a site's map image: loads the image, then counts the page as loaded. */
class ImageBindingAdapter {
    fun loadImage(view: ImageView, url: String?, viewModel: DetailsViewModel?) {
        Glide.with(view).load(url).into(view)
        viewModel?.onPageLoaded()
    }
}
