/*
 * Callback for an inflated ViewDataBinding: the activity's binding is set only while still null,
 * so the first binding wins, and then onInflated, when given, receives it.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import app.res.drawable.StackTrimmedException

class ExtraLayoutInflater(val activity: BaseNavActivity, private val onInflated: ((ViewDataBinding) -> Unit)?) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) = with (activity) {
        if (this.binding == null) this.binding = binding
        else StackTrimmedException(7, "inflate extra layout")

        if (onInflated != null) onInflated?.invoke(binding)
    }
}
