package app.binding.list

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

class ListObserver<T>(val adapter: BindingListAdapter<T>): Observer<List<T>> {
    override fun onChanged(newItems: List<T>) {
        val wasEmpty = adapter.items.isEmpty()
        adapter.pendingItems = newItems
        // The diff is computed while adapter.items still holds the old list. A circular list's
        // endless rows can't be diffed, so it is always refreshed in full.
        val diffResult = if (adapter.circular) null else DiffUtil.calculateDiff(
            DiffCallback(
                this,
                newItems
            ), true
        )
        @Suppress("CAST_NEVER_SUCCEEDS")
        if (newItems === adapter.pendingItems) {
            // Copied so that later changes to the source list do not alter the rows shown.
            adapter.items = newItems.toList()
            if (wasEmpty || diffResult == null) {
                // Coming from an empty list, or with no diff for a circular list, the adapter does
                // a full refresh instead of dispatching the diff.
                adapter.notifyDataSetChanged()
            } else {
                diffResult.dispatchUpdatesTo(AdapterUpdateListener(adapter))
            }
        }
    }

}
