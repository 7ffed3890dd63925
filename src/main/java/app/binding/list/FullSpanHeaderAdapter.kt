/*
 * Makes the header row span every column of a StaggeredGridLayoutManager and otherwise behaves as
 * BindingListAdapter; circular is not passed on, so it stays off. Each new header holder gets a
 * one-shot pre-draw listener. The listener marks the holder's layout params as full-span and asks
 * the layout manager to recompute spans. It reads the layout manager through the recyclerView
 * field that is set on attach.
 */
package app.binding.list

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FullSpanHeaderAdapter<T>(
    owner: LifecycleOwner,
    layoutId: Int,
    liveData: LiveData<out List<T>>,
    variableId: Int,
    itemClickCallback: BindingListAdapter.ItemCallback<T>? = null,
    headerLayoutId: Int? = null,
    headerClickListener: View.OnClickListener? = null,
    bindingVars: Map<Int, Any> = mapOf(),
    footerLayoutId: Int? = null,
    footerClickListener: View.OnClickListener? = null,
    itemIdSelector: ((T) -> Long)? = null
) : BindingListAdapter<T>(
    owner,
    layoutId,
    liveData,
    variableId,
    itemClickCallback,
    headerLayoutId,
    headerClickListener,
    bindingVars,
    footerLayoutId,
    footerClickListener,
    itemIdSelector
){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        if (viewType == ViewType.HEADER.type) {
            holder.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The cast requires the list to use StaggeredGridLayoutManager; the holder's
                    // layout params are set only once it is added to the list, which is why this
                    // waits for a pre-draw.
                    val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    holder.itemView.layoutParams = layoutParams
                    (recyclerView?.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()

                    // Removing itself keeps this to a single run per holder. It is removed from the
                    // window's observer (the list's): a header detached by then has a new one of its own.
                    recyclerView!!.viewTreeObserver.removeOnPreDrawListener(this)

                    // Returning true lets the current frame draw.
                    return true
                }
            })
        }

        return holder
    }
}
