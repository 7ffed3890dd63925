package app.binding.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.StackTrimmedException

/**
 * A multiple-section list with an optional header, footer, section headers and section footers,
 * for data binding layout resources.
 *
 * @param T The type of each element in the list.
 *
 * @param owner The lifecycle for observing [liveData], also set as the lifecycle owner of each binding
 *
 * @param itemLayoutId The data binding layout resource for each element, such as `R.layout.binding_item`
 *
 * @param liveData The data items provided, as a list of sections of data items, [T]
 *
 * @param itemVariableId The id of the data binding variable for the item in [itemLayoutId]
 *
 * @param itemClickCallback A callback, which will receive the item that is clicked
 *
 * @param headerLayoutId Optional data binding layout resource for the header
 *
 * @param headerClickListener A click listener for the header, if any
 *
 * @param bindingVars Additional binding variables set on every layout, keyed by variable id
 *
 * @param footerLayoutId Optional data binding layout resource for the footer
 *
 * @param footerClickListener A click listener for the footer, if any
 *
 * @param itemIdProvider Optional stable id of each item; stable ids are enabled when it is given
 *
 * @param sectionHeaderLayoutId Optional data binding layout resource for each section header
 *
 * @param sectionHeaderClickListener A click listener for the section headers, if any
 *
 * @param sectionFooterLayoutId Optional data binding layout resource for each section footer
 *
 * @param sectionFooterClickListener A click listener for the section footers, if any
 *
 * @param sectionBindingVars Additional binding variables for each section, in section order, set on
 * its items, section header and section footer
 */
@Suppress("MemberVisibilityCanBePrivate")
open class SectionedBindingAdapter<T>(
    private val owner: LifecycleOwner,
    @LayoutRes private val itemLayoutId: Int,
    private val liveData: LiveData<out List<List<T>>>,
    private val itemVariableId: Int,
    private val itemClickCallback: ItemClickCallback<T>? = null,
    @LayoutRes private val headerLayoutId: Int? = null,
    private val headerClickListener: View.OnClickListener? = null,
    private val bindingVars: Map<Int, Any?> = mapOf(),
    @LayoutRes private val footerLayoutId: Int? = null,
    private val footerClickListener: View.OnClickListener? = null,
    internal val itemIdProvider: (T.() -> Long)? = null,
    @LayoutRes private val sectionHeaderLayoutId: Int? = null,
    private val sectionHeaderClickListener: View.OnClickListener? = null,
    @LayoutRes private val sectionFooterLayoutId: Int? = null,
    private val sectionFooterClickListener: View.OnClickListener? = null,
    private val sectionBindingVars: List<Map<Int, Any?>> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var recyclerView: RecyclerView? = null

    internal var displayedLists: List<List<T>> = listOf()

    private var submittedLists: List<List<T>> = listOf()

    /**
     * Runs on each emission: diffs the displayed lists against the new ones, then swaps them in.
     */
    private val listObserver = Observer<List<List<T>>>{ newLists ->
        val oldLists = displayedLists.flatten()
        submittedLists = newLists
        // The diff has to run before displayedLists is replaced, because DiffCallback2 reads the
        // old side from adapter.itemCount and adapter.displayedLists.
        val result = DiffUtil.calculateDiff(DiffCallback2(this, newLists), true)
        // Applies the result only if no newer submission has replaced these lists.
        if (newLists === submittedLists) {
            // toList copies only the outer list, so later changes to the submitted outer list do
            // not alter what is displayed.
            displayedLists = newLists.toList()
            // With no previous items, the whole list is redrawn at once instead of dispatching the
            // diff.
            if (oldLists.isEmpty()) {
                notifyDataSetChanged()
            } else {
                result.dispatchUpdatesTo(AdapterUpdateListener(this))
            }
        }
    }

    internal enum class ViewType(val value: Int) {
        HEADER(0), ITEM(1), FOOTER(2), SECTION_HEADER(3), SECTION_FOOTER(4);

        companion object {
            /**
             * Reverse lookup from the RecyclerView view type back to the enum.
             */
            val valueToType: Map<Int, ViewType> = ViewType.values().associateBy { it.value }
        }
    }

    init {

        // evaluated for a fragment owner; the results are not kept
        if (owner is Fragment) {
            javaClass.simpleName
            StackTrimmedException(3)
        }

        liveData.observe(owner, listObserver)

        // Stable ids are on only when itemIdProvider is given.
        setHasStableIds(itemIdProvider != null)
    }

    /**
     * The item at [position] in [lists], or null where that position is not an item
     */
    internal fun getItem(lists: List<List<T>>, position: Int): T? {
        if (getViewType(lists, position) == ViewType.ITEM.value) {
            val viewTypes = buildViewTypes(lists).toList()
            // The item index is the position minus the non-item rows at or before it. For example,
            // with a header, section headers and [[a, b], [c]], the types are H, SH, I, I, SH, I,
            // and position 5 gives 5 - 3 = 2, which is c.
            val index = position - viewTypes.subList(0, position + 1).count { it != ViewType.ITEM }
            if (index >= 0) {
                return lists.flatten()[index]
            }
        }
        return null
    }

    /**
     * position must be in 0 until countItems(lists). The header takes 0 and the footer takes the
     * last slot.
     */
    internal fun getViewType(lists: List<List<T>>, position: Int) = when {
        headerLayoutId != null && position == 0 -> ViewType.HEADER
        footerLayoutId != null && position == countItems(lists) - 1 -> ViewType.FOOTER
        else -> buildViewTypes(lists)[position]
    }.value

    override fun getItemCount() = countItems(displayedLists)

    override fun getItemId(position: Int): Long {
        val provider = itemIdProvider ?: return super.getItemId(position)
        // Rows that are not items use their position as their id.
        val item = getItem(displayedLists, position) ?: return position.toLong()
        return provider(item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        liveData.observe(owner, listObserver)
    }

    override fun getItemViewType(position: Int) = getViewType(displayedLists, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SectionedBindingAdapter<T>.BindingViewHolder
        val item = getItem(displayedLists, position)
        val binding = vh.binding

        // binding variable ids for the view holder and the resources
        binding.setVariable(19, vh)
        binding.setVariable(38, binding.root.context.resources)

        // Shared variables are set first, so section variables with the same id override them.
        bindingVars.forEach { (key, value) -> binding.setVariable(key, value) }

        when (ViewType.valueToType[vh.itemViewType]!!) {
            ViewType.HEADER -> {
                headerClickListener?.also { listener ->
                    vh.itemView.setOnClickListener { listener.onClick(it) }
                }
            }
            ViewType.FOOTER -> {
                footerClickListener?.also { listener ->
                    vh.itemView.setOnClickListener { listener.onClick(it) }
                }
            }
            ViewType.SECTION_HEADER -> {
                getSectionBindings(this, vh.bindingPosition()).forEach { (key, value) -> binding.setVariable(key, value) }
                sectionHeaderClickListener?.also { listener ->
                    vh.itemView.setOnClickListener { listener.onClick(it) }
                }
            }
            ViewType.SECTION_FOOTER -> {
                getSectionBindings(this, vh.bindingPosition()).forEach { (key, value) -> binding.setVariable(key, value) }
                sectionFooterClickListener?.also { listener ->
                    vh.itemView.setOnClickListener { listener.onClick(it) }
                }
            }
            ViewType.ITEM -> {
                binding.setVariable(itemVariableId, item)
                getSectionBindings(this, vh.bindingPosition()).forEach { (key, value) -> binding.setVariable(key, value) }
                itemClickCallback?.also { callback ->
                    vh.itemView.setOnClickListener(ItemClickListener2(callback, item))
                }
            }
        }

        // Applies the bindings now instead of on the next frame, so the row is measured with its
        // bound data.
        binding.executePendingBindings()
    }

    private fun getDisplayedSectionBindings(
        lists: List<List<T>>,
        position: Int): Map<Int, Any?>? {
        // The section is the number of section headers at or before position, minus one. For
        // example, with H, SH, I, I, SH, I, position 3 is section 0 and position 5 is section 1.
        // Without a section header layout the count is 0, so the result is null.
        val sectionIndex = buildViewTypes(lists).toList().subList(0, position + 1).count { it == ViewType.SECTION_HEADER }
        return sectionBindingVars.getOrNull(sectionIndex - 1)
    }

    @Suppress("DEPRECATION")
    private fun BindingViewHolder.bindingPosition() = position

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // After detaching, later emissions no longer reach this adapter. The observer is
        // registered again when the adapter is attached.
        liveData.removeObserver(listObserver)
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * An interface to be implemented to access the clicked item.
     */
    fun interface ItemClickCallback<T> {
        /**
         * Receives the clicked [item].
         */
        fun onItemClick(item: T?)
    }

    inner class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Each !! holds because a view type is only produced when its layout id is set.
         */
        val layoutId = when (ViewType.valueToType[viewType]) {
            ViewType.HEADER -> headerLayoutId!!
            ViewType.FOOTER -> footerLayoutId!!
            ViewType.SECTION_HEADER -> sectionHeaderLayoutId!!
            ViewType.SECTION_FOOTER -> sectionFooterLayoutId!!
            else -> itemLayoutId
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)

        /**
         * Lets LiveData used inside the layouts update with owner's lifecycle.
         */
        binding.lifecycleOwner = owner
        return BindingViewHolder(binding)
    }

    /**
     * Final because init calls it, so an override never runs from the constructor.
     */
    final override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    /**
     * For example, with a header, a footer, section headers and footers, and sections of sizes [2,
     * 1]: 3 + 1 + 1 + 2 + 2 = 9.
     */
    internal fun countItems(lists: List<List<T>>) = lists.sumOf { it.size } + listOf(
        if (headerLayoutId != null) 1 else 0,
        if (footerLayoutId != null) 1 else 0,
        if (sectionHeaderLayoutId != null) lists.size else 0,
        if (sectionFooterLayoutId != null) lists.size else 0
    ).sum()

    private fun buildViewTypes(lists: List<List<T>>): Array<ViewType> {
        val adaptedItemsLists = MutableList(countItems(lists)) { ViewType.ITEM }
        if (headerLayoutId != null) adaptedItemsLists[0] = ViewType.HEADER
        if (footerLayoutId != null) adaptedItemsLists[adaptedItemsLists.count() - 1] = ViewType.FOOTER

        // previousMarker is the first slot of each section: its header, if any, then its items,
        // then its footer, if any. For example, with all four layouts and [[a], []], the types are
        // H, SH, I, SF, SH, SF, F.
        lists.map { it.size }.fold(if (headerLayoutId == null) 0 else 1) { previousMarker, nextCount ->
            val nextMarker = previousMarker + nextCount + listOf(
                if (sectionHeaderLayoutId != null) 1 else 0,
                if (sectionFooterLayoutId != null) 1 else 0
            ).sum()
            if (sectionHeaderLayoutId != null) {
                // Only ITEM slots are relabelled, so the top header and footer are kept.
                if (adaptedItemsLists[previousMarker] == ViewType.ITEM) {
                    adaptedItemsLists[previousMarker] = ViewType.SECTION_HEADER
                }
            }
            if (sectionFooterLayoutId != null) {
                if (adaptedItemsLists[nextMarker - 1] == ViewType.ITEM) {
                    adaptedItemsLists[nextMarker - 1] = ViewType.SECTION_FOOTER
                }
            }
            nextMarker
        }
        return adaptedItemsLists.toTypedArray()
    }

    companion object {

        /**
         * The section binding variables for the displayed position, or an empty map
         */
        fun <U> getSectionBindings(
            adapter: SectionedBindingAdapter<U>,
            position: Int
        ) = adapter.getDisplayedSectionBindings(adapter.displayedLists, position) ?: mapOf()
    }
}
