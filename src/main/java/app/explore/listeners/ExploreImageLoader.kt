package app.explore.listeners

import app.picasso.ImageViewTarget
import com.stfalcon.imageviewer.loader.ImageLoader
import android.widget.ImageView
import com.quarotec.client.R
import com.quarotec.client.fragment.explore.ExploreDetailsFragment
import com.quarotec.common.retrofit.model.RequestImage
import com.squareup.picasso.Picasso

class ExploreImageLoader<T>(private val owner: ExploreDetailsFragment) : ImageLoader<T> {

    override fun loadImage(imageView: ImageView, item: T) {
        // The cast is checked at runtime, so any item that is not a RequestImage throws
        // ClassCastException.
        val image = item as RequestImage
        // The URL depends on the fragment's resources, and the loading icon shows until the load
        // completes.
        Picasso.get()
                .load(image.imageUrl(owner.resources))
                .placeholder(owner.resources.getDrawable(R.drawable.icon_loading_details))
                .into(ImageViewTarget(imageView))
    }
}
