// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, served by no registry
// here). Only what the app calls: Builder(context, images, loader), withStartPosition,
// withImageChangeListener, show. show() opens a full-screen dialog whose pages are ImageViews that the
// app's ImageLoader fills; paging reports the new position to the change listener; back closes it.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(builder: Builder<T>) {
    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val pager = ViewPager2(builder.context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.images.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}
            // Each page is a plain ImageView with no pinch zoom, unlike the library's viewer,
            // whose images can be zoomed.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                builder.imageLoader.loadImage(holder.itemView as ImageView, builder.images[position])
        }
        pager.setCurrentItem(builder.startPosition, false)
        builder.imageChangeListener?.let { listener ->
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = listener.onImageChange(position)
            })
        }
        dialog.setContentView(pager)
    }

    class Builder<T>(internal val context: Context, internal val images: List<T>, internal val imageLoader: ImageLoader<T>) {
        internal var startPosition = 0
        internal var imageChangeListener: OnImageChangeListener? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }
        fun withImageChangeListener(imageChangeListener: OnImageChangeListener) = apply { this.imageChangeListener = imageChangeListener }
        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.dialog.show() }
    }
}
