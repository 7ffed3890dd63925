/*
 * Acts as a Picasso Target that draws loaded bitmaps into an ImageView and reports the outcome to
 * an optional callback. Picasso holds targets weakly, so the target stores itself as a view tag.
 * The view then keeps it reachable for as long as the view itself is referenced.
 */
package app.picasso

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImageViewTarget(
    val view: ImageView,
    val callback: EmptyPicassoCallback? = null,
) : Target {

    init {
        view.setTag(R.id.picasso_target_tag, this)
    }

    override fun onPrepareLoad(drawable: Drawable?) {
        // Shows the placeholder drawable while the load runs; the drawable may be null.
        view.setImageDrawable(drawable)
    }

    override fun onBitmapFailed(e: Exception?, drawable: Drawable?) {
        callback?.onError(e)
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        val message = listOf(
            "onBitmapLoaded",
            "load $bitmap",
            "into $view",
            "from $from"
        ).joinToString("\n")

        val loggingEnabled = Picasso.get().isLoggingEnabled
        // A null bitmap leaves the view untouched and is reported as an error.
        if (bitmap != null) {
            // Bitmaps larger than 100MB are reported as errors instead of being drawn.
            if (bitmap.byteCount <= (100L * 1000 * 1000)) {
                view.setImageBitmap(bitmap)
                callback?.onSuccess()
            } else {
                callback?.onError(
                    Exception("Bitmap size ${bitmap.byteCount} over 100MB")
                )
            }
        } else {
            callback?.onError(
                Exception("Empty bitmap")
            )
        }
    }
}
