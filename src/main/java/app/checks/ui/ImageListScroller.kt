package app.checks.ui

import androidx.recyclerview.widget.RecyclerView
import com.quarotec.client.R
import com.quarotec.client.fragment.check.CheckDetailsFragment
import com.stfalcon.imageviewer.listeners.OnImageChangeListener

/** Keeps the photo list on the image the viewer shows; does nothing without the fragment's view. */
class ImageListScroller(private val fragment: CheckDetailsFragment) : OnImageChangeListener {
    override fun onImageChange(position: Int) {
        fragment.view?.findViewById<RecyclerView>(R.id.list_images)?.scrollToPosition(position)
    }
}
