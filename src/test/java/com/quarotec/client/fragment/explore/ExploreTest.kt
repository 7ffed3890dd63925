/*
 * Drives MainActivity's explore tab under Robolectric against the shared `backend` from
 * testsupport, asserting on visible texts, destination names, adapter counts and the backend's own
 * records. Each test enters through explore(); details() builds on it by tapping the one listing,
 * and pagedBackend() can first swap in a reseeded backend with extra rows. Helpers stand in for
 * input Robolectric cannot play out: drag() sends a synthetic touch sequence, pull() calls
 * SwipeRefreshLayout's private listener by reflection, and callAs() makes a second user's HTTP
 * call whose effect shows only after a reload. start() and stop() bracket every test, so each
 * begins from a reset backend with a stored session.
 */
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
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.launchMain
import testsupport.reseed
import testsupport.root
import testsupport.settle
import testsupport.shownTexts
import testsupport.storeSession
import testsupport.views
import testsupport.withText

/** Explore feed, explore search, listing details. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    /**
     * reset() clears likes, comments and status changes made by earlier tests; the stored session
     * makes launchMain start as a signed-in user.
     */
    @Before fun start() { backend.start(); backend.reset(); storeSession("user@example.com") }

    /**
     * closeMain runs before the backends stop; paged is null unless the test called pagedBackend,
     * and the safe call then skips it.
     */
    @After fun stop() { closeMain(); backend.stop(); paged?.stop() }

    /**
     * Kept so stop() can shut the reseeded backend down.
     */
    private var paged: BackendStandIn? = null

    /** A stand-in serving in place of the shared one, seeded with [n] more public checks. */
    private fun pagedBackend(n: Int) {
        // The lambda edits the seed JSON before the new backend serves it.
        paged = reseed(backend) { seed ->
            val rows = seed.getJSONArray("check_requests")
            // first() throws if no seeded row has this uuid, failing the test before any UI runs.
            val listed = (0 until rows.length()).map { rows.getJSONObject(it) }.first { it["uuid"] == "LM3T6R5D" }
            // Each copy goes through toString() and a new JSONObject, so put() changes the copy
            // and never the original row. With n = 25 this adds ids 100 to 124, uuids PAGE0 to
            // PAGE24 and titles "Item 0" to "Item 24".
            repeat(n) { rows.put(JSONObject(listed.toString()).put("id", 100 + it).put("uuid", "PAGE$it").put("product_title", "Item $it")) }
        }
    }

    private fun MainActivity.texts() = root().shownTexts()
    /**
     * Both !! fail fast with a NullPointerException when there is no toolbar or it lacks that id.
     */
    private fun MainActivity.bar(id: Int) = toolbar!!.findViewById<View>(id)!!
    /**
     * Only a shown list counts, so lists belonging to hidden screens are skipped.
     */
    private fun MainActivity.list() = root().views().filterIsInstance<RecyclerView>().first { it.isShown }
    private fun MainActivity.clickRow(text: String) {
        // Climbs the parents from the label until reaching the direct child of a RecyclerView, so
        // the click lands on the whole row rather than on the TextView.
        generateSequence(root().withText<TextView>(text) as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        settle()
    }
    private fun MainActivity.search(text: String) = (bar(R.id.text_search) as EditText).run {
        // IME_ACTION_DONE imitates the keyboard's submit key, which is what starts the search.
        setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE); settle()
    }
    /** A finger dragged over [view] from [from] to [to] (y). */
    private fun drag(view: View, from: Float, to: Float) {
        // Every event shares t as both down time and event time; only the y coordinate changes.
        val t = SystemClock.uptimeMillis()
        // x stays at 10 and metaState at 0 for all events.
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        send(MotionEvent.ACTION_DOWN, from)
        // Ten equal steps; for from = 500 and to = 10, step i = 5 gives y = 500 + (−490)·5/10 =
        // 255.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10)
        send(MotionEvent.ACTION_UP, to)
        settle()
    }

    /** A call of another user's to the stand-in. */
    private fun callAs(email: String, method: String, path: String, body: String) = OkHttpClient().newCall(Request.Builder()
        .url(backend.baseUrl + path).header("Authorization", "Bearer " + backend.tokenFor(email))
        .method(method, body.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }

    /**
     * Compared against R.drawable ids to tell which like icon is shown.
     */
    private fun MainActivity.likeIcon() = shadowOf((bar(R.id.image_end) as ImageView).drawable).createdFromResId
    /**
     * The !! throws when no dialog is showing, because takeIf then yields null.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog().takeIf { it.isShowing }?.window!!.decorView.views()
        .filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** The feed, then its one listing. */
    private fun details() = explore().also { it.clickRow("Alpha Wallet"); assertEquals("exploreDetailsFragment", it.destination()) }

    /** Pull to refresh: its gesture ends in an animation that Robolectric doesn't run, so the listener that it calls. */
    private fun pull(layout: SwipeRefreshLayout) {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // settle() lets the reload requested by the listener finish before the test reads the
        // screen.
        settle()
    }

    /** MainActivity's start, then the bottom navigation's explore item. */
    private fun explore() = launchMain().also { main ->
        assertTrue(main.bottomNavView.isShown)
        // Setting selectedItemId makes the bottom navigation go to the explore destination, just
        // as a tap would.
        main.bottomNavView.selectedItemId = R.id.exploreFragment
        settle()
        assertEquals("exploreFragment", main.destination())
    }

    @Test
    fun `the feed lists the stand-in's public checks, a tap opens the listing`() {
        val main = explore()
        // Reads the three texts from "real" onwards, so whatever is shown above the first row is
        // ignored.
        assertEquals(listOf("real", "Ref. LM3T6R5D", "Alpha Wallet"), main.texts().dropWhile { it != "real" }.take(3))
        assertFalse("Nothing here yet" in main.texts())
        main.clickRow("Alpha Wallet")
        assertEquals("exploreDetailsFragment", main.destination())
    }

    @Test
    fun `pages - the reversed swipe appends the next page until none is left, pull to refresh reloads the first`() {
        // Adds 25 rows so the feed needs a second page.
        pagedBackend(25)
        val main = explore()
        // The counts assume 26 listed rows: 20 on the first page, then the remaining 6 appended,
        // each time with one further adapter item.
        assertEquals(1 + 20, main.list().adapter!!.itemCount)
        val more = main.root().views().filterIsInstance<SwipeRefreshReversedLayout>().first()
        // Scrolls to the end so the drag starts where the reversed layout reacts.
        main.list().scrollToPosition(20); settle()
        // Drags from 6 px above the bottom edge up to y = 10, the gesture that loads the next
        // page.
        drag(more, more.height - 6f, 10f)
        assertEquals(1 + 26, main.list().adapter!!.itemCount)
        assertFalse(more.isRefreshing)
        // With no page left the load-more layout is disabled.
        assertFalse(more.isEnabled)
        val swipe = main.root().views().filterIsInstance<SwipeRefreshLayout>().first()
        pull(swipe)
        assertFalse(swipe.isRefreshing)
        // The pull drops the appended page and reloads only the first 20 rows; load-more is
        // enabled again afterwards.
        assertEquals(1 + 20, main.list().adapter!!.itemCount)
        assertTrue(more.isEnabled)
    }

    @Test
    fun `search by reference and by brand, with the total, and cancel brings back the unfiltered feed`() {
        val main = explore()
        // Tapping the feed's search field opens the separate search destination.
        main.root().views().filterIsInstance<EditText>().first { it.isShown }.performClick(); settle()
        assertEquals("exploreSearchFragment", main.destination())
        assertEquals("Search brand or ref.", (main.bar(R.id.text_search) as EditText).hint)
        // Lowercase input still finds the listing whose uuid is uppercase.
        main.search("lm3t6r5d")
        // The result is discarded, so the lookup itself is the check.
        main.root().withText<TextView>("1 checks")
        main.root().withText<TextView>("Alpha Wallet")
        main.search("nothing")
        assertFalse("Alpha Wallet" in main.texts())
        main.search("wallet")
        (main.root().withText<TextView>("All brands").parent as View).performClick(); settle()
        assertEquals("brandsFragment", main.destination())
        // Choosing a brand returns to the search screen filtered by it, and the wallet no longer
        // shows.
        main.clickRow("Bravo")
        assertEquals("exploreSearchFragment", main.destination())
        main.root().withText<TextView>("Bravo")
        assertFalse("Alpha Wallet" in main.texts())
        // Cancel leaves search and the feed comes back without the filter.
        main.bar(R.id.text_cancel).performClick(); settle()
        assertEquals("exploreFragment", main.destination())
        main.root().withText<TextView>("Alpha Wallet")
    }

    @Test
    fun `details show the listing and its comments, the like toggles on the stand-in, a photo opens the viewer, pull reloads comments`() {
        val main = details()
        assertEquals("Ref. LM3T6R5D", (main.bar(R.id.text_custom_title) as TextView).text)
        main.root().withText<TextView>("Chris Checker")
        main.root().withText<TextView>("A clean example.")
        assertEquals(R.drawable.icon_unlike, main.likeIcon())
        main.bar(R.id.image_end).performClick(); settle()
        // likes(3) returns the set of ids that liked listing 3; the like adds 1 to the already
        // present 2, and a second tap removes it again.
        assertEquals(setOf(2, 1), backend.likes(3))
        assertEquals(R.drawable.icon_liked, main.likeIcon())
        main.bar(R.id.image_end).performClick(); settle()
        assertEquals(setOf(2), backend.likes(3))
        assertEquals(R.drawable.icon_unlike, main.likeIcon())

        val images = main.root().findViewById<RecyclerView>(R.id.list_images)!!
        assertEquals(1, images.adapter!!.itemCount)
        images.getChildAt(0).performClick(); settle()
        // The photo opens a dialog whose views include a ViewPager2.
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.views().any { it is ViewPager2 })
        ShadowDialog.getLatestDialog().dismiss()

        // Another user's comment goes straight to the backend; the screen only shows it after the
        // pull.
        callAs("checker@example.com", "POST", "listing-request/3/comments", """{"comment":"Seen it too."}""")
        val swipe = main.root().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        pull(swipe)
        main.root().withText<TextView>("Seen it too.")
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun `errors - a failed feed stays empty, a like of a listing gone private and a reload without the server end in the error dialog`() {
        // Launches without explore() so the backend can be stopped before the tab first loads.
        val main = launchMain()
        backend.stop()
        main.bottomNavView.selectedItemId = R.id.exploreFragment; settle()
        assertEquals("exploreFragment", main.destination())
        assertFalse("Alpha Wallet" in main.texts())
        assertTrue("Nothing here yet" in main.texts())
        // A fresh activity is started; the backend comes back with its data, and the session is
        // stored again.
        closeMain()
        backend.start(); storeSession("user@example.com")
        val again = details()
        // Another user changes listing 3's status, so the next like is answered with "Not found".
        callAs("checker@example.com", "PATCH", "check-request/3", """{"status":"additional_photo_pending","checker_check_summary":"More photos"}""")
        again.bar(R.id.image_end).performClick(); settle()
        assertTrue("Not found" in dialogTexts())
        // The failed like changes neither the stored likes nor the icon.
        assertEquals(setOf(2), backend.likes(3))
        assertEquals(R.drawable.icon_unlike, again.likeIcon())
        // Tapping OK closes the error dialog.
        ShadowDialog.getLatestDialog().window!!.decorView.withText<TextView>("OK").performClick(); settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // With the server stopped, the pull's reload fails with a connection error.
        backend.stop()
        val swipe = again.root().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        pull(swipe)
        // startsWith is used because the message goes on past its first words.
        assertTrue(dialogTexts().any { it.startsWith("Failed to connect") })
        assertFalse(swipe.isRefreshing)
    }
}
