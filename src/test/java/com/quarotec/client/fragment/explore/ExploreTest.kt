package com.quarotec.client.fragment.explore

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.fennoza.android.view.SwipeRefreshReversedLayout
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn
import testsupport.PORT
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.launchMain
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText
import java.io.File

/** J18 explore feed, J19 explore search, J20 listing details. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @Before fun start() { backend.start(); backend.reset(); storeSession("user@example.com") }

    @After fun stop() { closeMain(); backend.stop(); paged?.stop() }

    private var paged: BackendStandIn? = null

    /** A stand-in serving in place of the shared one, seeded with [n] more public checks. */
    @Suppress("UNCHECKED_CAST")
    private fun pagedBackend(n: Int) {
        backend.stop()
        val json = Moshi.Builder().build().adapter(Any::class.java)
        val seed = json.fromJson(File("stubs/standin/backend/seed.json").readText()) as MutableMap<String, Any?>
        val rows = seed["check_requests"] as MutableList<Any?>
        val listed = rows.first { (it as Map<*, *>)["uuid"] == "LM3T6R5D" } as Map<String, Any?>
        repeat(n) { rows += listed + mapOf("id" to 100 + it, "uuid" to "PAGE$it", "product_title" to "Item $it") }
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(json.toJson(seed)) }
        paged = BackendStandIn(PORT, file).apply { start() }
        storeSession("user@example.com", paged!!.tokenFor("user@example.com"))
    }

    private fun MainActivity.root() = window.decorView
    private fun MainActivity.texts() = root().views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
    private fun MainActivity.bar(id: Int) = toolbar!!.findViewById<View>(id)!!
    private fun MainActivity.list() = root().views().filterIsInstance<RecyclerView>().first { it.isShown }
    private fun MainActivity.clickRow(text: String) {
        generateSequence(root().withText<TextView>(text) as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        settle()
    }
    private fun MainActivity.search(text: String) = (bar(R.id.text_search) as EditText).run {
        setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE); settle()
    }
    /** A finger dragged over [view] from [from] to [to] (y). */
    private fun drag(view: View, from: Float, to: Float) {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        send(MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10)
        send(MotionEvent.ACTION_UP, to)
        settle()
    }

    /** MainActivity's start, then the bottom navigation's explore item. */
    private fun explore() = launchMain().also { main ->
        main.bottomNavView.selectedItemId = R.id.exploreFragment
        settle()
        assertEquals("exploreFragment", main.destination())
    }

    @Test
    fun `J18 the feed lists the stand-in's public checks, a tap opens the listing`() {
        val main = explore()
        assertEquals(listOf("real", "Ref. LM3T6R5D", "Alpha Wallet"), main.list().views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.take(3).toList())
        assertFalse("Nothing here yet" in main.texts())
        main.clickRow("Alpha Wallet")
        assertEquals("exploreDetailsFragment", main.destination())
    }

    @Test
    fun `J18 pages - the reversed swipe appends the next page until none is left, pull to refresh reloads the first`() {
        pagedBackend(25)
        val main = explore()
        assertEquals(1 + 20, main.list().adapter!!.itemCount)
        val more = main.root().views().filterIsInstance<SwipeRefreshReversedLayout>().first()
        main.list().scrollToPosition(20); settle()
        drag(more, 400f, 10f)
        assertEquals(1 + 26, main.list().adapter!!.itemCount)
        assertFalse(more.isRefreshing)
        assertFalse(more.isEnabled)
        // the pull's own gesture ends in an animation that Robolectric doesn't run: the listener it calls
        val pull = main.root().views().filterIsInstance<SwipeRefreshLayout>().first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        assertFalse(pull.isRefreshing)
        assertEquals(1 + 20, main.list().adapter!!.itemCount)
        assertTrue(more.isEnabled)
    }

    @Test
    fun `J19 search by reference and by brand, with the total, and cancel brings back the unfiltered feed`() {
        val main = explore()
        main.root().views().filterIsInstance<EditText>().first { it.isShown }.performClick(); settle()
        assertEquals("exploreSearchFragment", main.destination())
        assertEquals("Search brand or ref.", (main.bar(R.id.text_search) as EditText).hint)
        main.search("lm3t6r5d")
        println(main.texts())
        main.root().withText<TextView>("1 checks")
        main.root().withText<TextView>("Alpha Wallet")
        main.search("nothing")
        assertFalse("Alpha Wallet" in main.texts())
        main.search("wallet")
        (main.root().withText<TextView>("All brands").parent as View).performClick(); settle()
        assertEquals("brandsFragment", main.destination())
        println(main.texts())
        main.clickRow("Bravo")
        assertEquals("exploreSearchFragment", main.destination())
        println(main.texts())
        main.root().withText<TextView>("Bravo")
        assertFalse("Alpha Wallet" in main.texts())
        main.bar(R.id.text_cancel).performClick(); settle()
        assertEquals("exploreFragment", main.destination())
        main.root().withText<TextView>("Alpha Wallet")
    }
}
