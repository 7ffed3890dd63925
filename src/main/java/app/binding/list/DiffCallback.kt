/*
 * Compares the adapter's current rows with an incoming list for DiffUtil, counting and typing both
 * through the adapter's own rules, so header and footer rows take part in the diff. Old positions
 * are resolved against adapter.items, which ListObserver leaves in place until the diff is done.
 */
package app.binding.list

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(private val observer: ListObserver<T>, private val newItems: List<T>) :
    DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return BindingListAdapter.countItemsOf(observer.adapter, newItems)
    }

    override fun getOldListSize(): Int {
        return observer.adapter.itemCount
    }

    @Suppress("LocalVariableName", "UnnecessaryVariable")
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val adapter = observer.adapter

        val oldItemType = adapter.getItemViewType(oldItemPosition)
        // Rows of different types never match, and header or footer rows of the same type always
        // match.
        val newItemType = adapter.getViewTypeAt(newItems, newItemPosition)

        if (oldItemType != newItemType) {
            return false
        }

        if (newItemType != BindingListAdapter.ViewType.ITEM.type) {
            return true
        }

        val oldItem = adapter.getItem(adapter.items, oldItemPosition)
        val newItem = adapter.getItem(newItems, newItemPosition)
        return oldItem === newItem || oldItem == newItem
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val adapter = observer.adapter

        val oldItemType = adapter.getItemViewType(oldItemPosition)
        val newItemType = adapter.getViewTypeAt(newItems, newItemPosition)

        if (oldItemType != newItemType) {
            return false
        }

        if (newItemType != BindingListAdapter.ViewType.ITEM.type) {
            return true
        }

        val oldItem = adapter.getItem(adapter.items, oldItemPosition)
        val newItem = adapter.getItem(newItems, newItemPosition)

        // With an id selector and two non-null items, rows match on equal ids; otherwise they
        // match on equality.
        val itemId = if (
            null == adapter.itemIdSelector ||
            (oldItem == null || newItem == null)
        )
            oldItem == newItem
        else
            adapter.itemIdSelector.invoke(oldItem) == adapter.itemIdSelector.invoke(newItem)

        return itemId
    }

}
