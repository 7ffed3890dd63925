/*
 * Gives a SectionedBindingAdapter full-span header and section header rows in a
 * StaggeredGridLayoutManager, and passes every constructor argument straight through. For those
 * two view types, each new holder registers a pre-draw listener. The listener sets isFullSpan on
 * the holder's layout params, makes the layout manager reassign spans and then unregisters itself.
 */
package app.binding.list

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FullSpanSectionAdapter<T>(
    owner: LifecycleOwner,
    layoutId: Int,
    liveData: LiveData<out List<List<T>>>,
    variableId: Int,
    itemClickCallback: SectionedBindingAdapter.ItemClickCallback<T>? = null,
    headerLayoutId: Int? = null,
    headerClickListener: View.OnClickListener? = null,
    bindingVars: Map<Int, Any> = mapOf(),
    footerLayoutId: Int? = null,
    footerClickListener: View.OnClickListener? = null,
    itemIdSelector: ((T) -> Long)? = null,
    sectionHeaderLayoutId: Int? = null,
    sectionHeaderClickListener: View.OnClickListener? = null,
    sectionFooterLayoutId: Int? = null,
    sectionFooterClickListener: View.OnClickListener? = null,
    sectionBindingVars: List<Map<Int, Any?>> = listOf()
) : SectionedBindingAdapter<T>(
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
    itemIdSelector,
    sectionHeaderLayoutId,
    sectionHeaderClickListener,
    sectionFooterLayoutId,
    sectionFooterClickListener,
    sectionBindingVars
){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        // Only the list header and section headers get the listener; other row types keep the
        // layout manager's default span assignment.
        if (viewType == ViewType.HEADER.value || viewType == ViewType.SECTION_HEADER.value) {
            holder.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    holder.itemView.layoutParams = layoutParams
                    (recyclerView?.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()

                    // Removal goes through the item view's current observer, which after
                    // attachment is the window's, so the change is applied once per holder.
                    holder.itemView.viewTreeObserver.removeOnPreDrawListener(this)

                    return true
                }
            })
        }

        return holder
    }
}
