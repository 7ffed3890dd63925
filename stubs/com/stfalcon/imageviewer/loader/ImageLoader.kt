// Stand-in for StfalconImageViewer's ImageLoader (see StfalconImageViewer.kt for why): the app loads
// each shown image into the viewer's ImageView.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
