/*
 * Feeds DiffUtil an old list of the adapter's displayed rows and a new list laid out from newLists
 * by the same header, footer and section rules. Each comparison first requires equal view types,
 * and rows that are not items then always match.
 */
package app.binding.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the displayed lists of [adapter] with [newLists]: positions match by view type,
 * and items by [SectionedBindingAdapter.itemIdProvider] where given, else by equality.
*/
class DiffCallback2<T>(
    private val adapter: SectionedBindingAdapter<T>,
    private val newLists: List<List<T>>
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.itemCount

    /**
     * Counts header, footer and section rows as well as elements; for example, sections of 3 and 2
     * with a header and section headers give 5 + 1 + 2 = 8.
     */
    override fun getNewListSize() = adapter.countItems(newLists)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.getItemViewType(oldItemPosition) == adapter.getViewType(newLists, newItemPosition) && when (adapter.getViewType(newLists, newItemPosition)) {
            SectionedBindingAdapter.ViewType.ITEM.value -> adapter.getItem(adapter.displayedLists, oldItemPosition).let { oldItem ->
                adapter.getItem(newLists, newItemPosition).let { newItem ->
                    if (adapter.itemIdProvider != null && oldItem != null && newItem != null) {
                        // Used only when both items are non-null; a null on either side falls back
                        // to equality.
                        adapter.itemIdProvider!!(oldItem) == adapter.itemIdProvider!!(newItem)
                    } else {
                        oldItem == newItem
                    }
                }
            }
            else -> true
        }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.getItemViewType(oldItemPosition) == adapter.getViewType(newLists, newItemPosition) && when (adapter.getViewType(newLists, newItemPosition)) {
            // Reference identity is checked before equals.
            SectionedBindingAdapter.ViewType.ITEM.value -> adapter.getItem(adapter.displayedLists, oldItemPosition).let { oldItem ->
                adapter.getItem(newLists, newItemPosition).let { newItem ->
                    oldItem === newItem || oldItem == newItem
                }
            }
            else -> true
        }
}
