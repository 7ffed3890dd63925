/*
 * Holds one tutorial picture with its caption and description text.
 */
package app.tutorial

import android.graphics.drawable.Drawable

data class TutorialImage(val drawable: Drawable, val caption: String, val description: String)
