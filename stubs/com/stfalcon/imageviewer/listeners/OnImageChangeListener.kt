// Stand-in for StfalconImageViewer's OnImageChangeListener (see StfalconImageViewer.kt for why): told the
// position of the image the viewer moved to.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
