/*
 * Feeds lists through LiveData into BindingListAdapter and SectionedBindingAdapter and records
 * each RecyclerView notification the adapters send. It then checks the sorted log, the items and
 * the row ids against expected values. The brand and model helpers build rows that differ only in
 * id and title, with fixed dates, so only those fields can cause a change.
 */
package app.binding.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.home.navigation.BrandIdMapper
import app.home.navigation.ModelIdMapper
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.Brand
import com.quarotec.common.retrofit.model.Model
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The lists' adapters turn a new list into row changes: same id with other content -> change, new id -> insert, gone -> remove. */
@RunWith(RobolectricTestRunner::class)
class ListDiffingTest {

    private val owner = object : LifecycleOwner {
        // The owner stays RESUMED from the start, so observation is active and each value
        // assignment reaches the adapter at once.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    private val date = Date(0)
    private fun brand(id: Int, title: String) = Brand(id, id, 0, title, null, null, "", true, true, date, date)
    private fun model(id: Int, title: String) = Model(id, id, 0, title, "", true, true, date, date)

    /** The row notifications [adapter] sends, as "insert 3+1" etc.; "all" for a full refresh. */
    private fun events(adapter: RecyclerView.Adapter<*>) = mutableListOf<String>().also { log ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The first list for an empty adapter arrives as one full refresh, logged as "all".
            override fun onChanged() { log += "all" }
            override fun onItemRangeChanged(at: Int, n: Int, payload: Any?) { log += "change $at+$n" }
            override fun onItemRangeInserted(at: Int, n: Int) { log += "insert $at+$n" }
            override fun onItemRangeRemoved(at: Int, n: Int) { log += "remove $at+$n" }
            override fun onItemRangeMoved(from: Int, to: Int, n: Int) { log += "move $from>$to" }
        })
    }

    @Test
    fun `a new list becomes changes, inserts and removals by item id, behind a header and section headers`() {
        // a list with a header, as Explore's (header at row 0)
        val brands = MutableLiveData<List<Brand>>()
        // The header takes row 0 and shifts every item down one, so brand 2 is row 2 and brand 3
        // is row 3.
        val list = BindingListAdapter(owner, R.layout.item_brand, brands, 3, headerLayoutId = R.layout.item_listing__header, itemIdSelector = BrandIdMapper)
        val listEvents = events(list)
        brands.value = listOf(brand(1, "Alpha"), brand(2, "Bravo"), brand(3, "Charlie"))
        // Against the first list: brand 2 is retitled, giving a change at row 2; brand 3 is gone,
        // giving a remove at row 3; brand 4 is new, giving an insert at row 3. With the header,
        // three items make 4 rows.
        brands.value = listOf(brand(1, "Alpha"), brand(2, "Bravo!"), brand(4, "Delta"))
        // The same list again must send no events; the exact expected log checks this.
        brands.value = listOf(brand(1, "Alpha"), brand(2, "Bravo!"), brand(4, "Delta"))
        // Sorted because only which events happen is checked, not their order.
        assertEquals(listOf("all", "change 2+1", "insert 3+1", "remove 3+1"), listEvents.sorted())
        assertEquals(listOf("Alpha", "Bravo!", "Delta"), list.items.map { it.title })
        assertEquals(4, list.itemCount)

        // a sectioned list, as Models' (section headers at rows 0 and 2)
        val models = MutableLiveData<List<List<Model>>>()
        // The rows are a section header, model 1, a section header, then models 1, 2 and 3, so
        // model 2 is row 4 and model 3 (later model 4) is row 5.
        val sections = SectionedBindingAdapter(owner, R.layout.item_model, models, 32, itemIdProvider = ModelIdMapper, sectionHeaderLayoutId = R.layout.item_model_section_header)
        val sectionEvents = events(sections)
        models.value = listOf(listOf(model(1, "Handbag")), listOf(model(1, "Handbag"), model(2, "Wallet"), model(3, "Watch")))
        models.value = listOf(listOf(model(1, "Handbag")), listOf(model(1, "Handbag"), model(2, "Purse"), model(4, "Sneakers")))
        models.value = listOf(listOf(model(1, "Handbag")), listOf(model(1, "Handbag"), model(2, "Purse"), model(4, "Sneakers")))
        assertEquals(listOf("all", "change 4+1", "insert 5+1", "remove 5+1"), sectionEvents.sorted())
        // Model 1 sits in both sections and has id 1 both times, so ids here need not be unique
        // across sections.
        assertEquals(listOf(0L, 1L, 2L, 1L, 2L, 4L), (0 until sections.itemCount).map { sections.getItemId(it) }) // section headers: their row
    }

    @Test
    fun `a list set on its view again still follows its data`() {
        val brands = MutableLiveData<List<Brand>>()
        val list = BindingListAdapter(owner, R.layout.item_brand, brands, 3, itemIdSelector = BrandIdMapper)
        val view = RecyclerView(RuntimeEnvironment.getApplication())
        // Clearing and setting the adapter again detaches and reattaches it; the list assigned
        // afterwards must still reach its items.
        view.adapter = list
        view.adapter = null
        view.adapter = list
        brands.value = listOf(brand(1, "Alpha"))
        assertEquals(listOf("Alpha"), list.items.map { it.title })
    }

    @Test
    fun `an endless list has no rows while empty, then cycles through its header and every item`() {
        // Starts from an empty list rather than no value, so the circular case is checked on empty
        // data.
        val brands = MutableLiveData<List<Brand>>(emptyList())
        val list = BindingListAdapter(owner, R.layout.item_brand, brands, 3, headerLayoutId = R.layout.item_listing__header, itemIdSelector = BrandIdMapper, circular = true)
        assertEquals(1, list.itemCount) // the header alone
        brands.value = listOf(brand(1, "Alpha"), brand(2, "Bravo"), brand(3, "Charlie"))
        // Once it has items, the circular list reports Int.MAX_VALUE rows, so scrolling in
        // practice never reaches an end.
        assertEquals(Int.MAX_VALUE, list.itemCount)
        // Positions repeat every 4 rows (the header plus three brands), so row 4 is the header
        // again, with NO_ID, and row 5 is brand 1.
        assertEquals(listOf(RecyclerView.NO_ID, 1L, 2L, 3L, RecyclerView.NO_ID, 1L), (0..5).map { list.getItemId(it) })
    }
}
