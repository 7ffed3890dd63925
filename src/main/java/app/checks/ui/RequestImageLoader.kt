package app.checks.ui

import android.widget.ImageView
import app.picasso.ImageViewTarget
import com.quarotec.client.R
import com.quarotec.client.fragment.check.CheckDetailsFragment
import com.quarotec.common.retrofit.model.RequestImage
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.loader.ImageLoader

/** Loads a request photo into the viewer's page, with the loading icon until it arrives. */
class RequestImageLoader(private val fragment: CheckDetailsFragment) : ImageLoader<RequestImage> {
    override fun loadImage(imageView: ImageView, image: RequestImage) {
        Picasso.get()
            .load(image.imageUrl(fragment.resources))
            .placeholder(R.drawable.icon_loading_details)
            .into(ImageViewTarget(imageView))
    }
}
