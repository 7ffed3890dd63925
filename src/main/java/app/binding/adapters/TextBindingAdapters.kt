package app.binding.adapters

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Text binding adapters called by the hand-written bindings.
 */
object TextBindingAdapters {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** Sets [drawable] as the start compound drawable. */
    @JvmStatic
    fun setDrawable(view: TextView, drawable: Drawable?) = TextViewBindingAdapter.setDrawableStart(view, drawable)
}
