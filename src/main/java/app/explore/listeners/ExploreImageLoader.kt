package app.explore.listeners

import app.images.ImageFetcher
import app.picasso.ImageViewTarget
import app.viewer.loader.ViewerImageLoader
import android.widget.ImageView
import com.quarotec.client.R
import com.quarotec.client.fragment.explore.ExploreDetailsImageViewerFactory
import com.quarotec.common.retrofit.model.RequestImage

class ExploreImageLoader<T>(private val owner: ExploreDetailsImageViewerFactory) : ViewerImageLoader<T> {

    override fun loadImage(imageView: ImageView, item: T) {
        // The cast is checked at runtime, so any item that is not a RequestImage throws
        // ClassCastException.
        val image = item as RequestImage
        // The URL depends on the fragment's imageSize, and the loading icon shows until the load
        // completes.
        ImageFetcher.get()
                .load(image.imageUrl(owner.fragment.imageSize))
                .placeholder(owner.fragment.nonNullResources.getDrawable(R.drawable.icon_loading_details))
                .into(ImageViewTarget(imageView))
    }
}
