/*
 * Walks a checker's work through MainActivity against the backend: the pending and completed tabs
 * of the queue, search by reference, taking a request through the assign sheet, the details with
 * photos, releasing the request and writing a verdict. The helpers build on each other. openQueue
 * reaches the queue from home through the profile menu, assign goes on to take the pending
 * request, and verdict opens the comment screen and can pick a result from the sheet. Assertions
 * read destinations and visible texts, and read the stored request back from the backend to
 * confirm what was saved. A second checker's direct HTTP calls drive the path where a request is
 * taken by someone else.
 */
package com.quarotec.client.fragment.checks

import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.client.fragment.check.ChecksFragment
import com.quarotec.common.retrofit.enums.RequestStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.API_URL
import testsupport.backend
import testsupport.click
import testsupport.closeMain
import testsupport.destination
import testsupport.fragment
import testsupport.idleUntil
import testsupport.launchMain
import testsupport.settle
import testsupport.shownTexts
import testsupport.storeSession
import testsupport.views
import testsupport.withText

/** Check queue and search, check details with assign and release, the verdict. */
@RunWith(RobolectricTestRunner::class)
class ChecksTest {

    /**
     * Each test gets reset backend data and a stored checker session, so request 1 starts pending
     * with no checker.
     */
    @Before fun start() {
        backend.start(); backend.reset(); storeSession("checker@example.com")
        ChecksFragment.status.value = RequestStatus.CHECKER_CHECK_PENDING // the tab is kept in a static across screens
    }

    @After fun stop() { closeMain(); backend.stop() }

    /**
     * Lookups are scoped to the shown fragment's view. The toolbar is searched through the
     * activity instead.
     */
    private fun MainActivity.screen() = fragment().view!!
    /**
     * Sheets and confirmations appear as dialogs, so the one opened last is the one being acted
     * on.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView
    private fun <T : View> View.find(id: Int) = findViewById<T>(id)!!
    private fun <T : View> MainActivity.find(id: Int) = findViewById<T>(id)!!
    /**
     * The request as the backend stores it, read field by field through its keys.
     */
    private fun request(id: Int) = backend.checkRequest(id)!!

    /** Clicks the row of the menu list [list] whose item is titled [title]. */
    private fun clickMenuRow(list: ListView, title: String) {
        // Recomputed on each call because the menu list may fill after its sheet opens. idleUntil
        // runs the looper until a MenuItem with that title is present.
        val pos = { (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? MenuItem)?.title == title } }
        idleUntil { pos() != null }
        // The row's view, position and id are taken from the adapter and passed as a real tap
        // would pass them, so the list's item listener gets consistent arguments.
        list.performItemClick(list.adapter.getView(pos()!!, null, list), pos()!!, list.adapter.getItemId(pos()!!)); settle()
    }

    /** The references listed on the queue, once loaded. */
    private fun MainActivity.listed(): List<String> {
        // Settling first lets the load finish. A row text "Ref. QX7K2M9A" then yields "QX7K2M9A".
        settle()
        return screen().views().filterIsInstance<RecyclerView>().first().shownTexts().filter { it.startsWith("Ref. ") }.map { it.removePrefix("Ref. ") }
    }

    private fun MainActivity.clickRow(text: String) {
        // Walks up from the text through its parents to the view whose parent is the RecyclerView,
        // so the click lands on the row's item view rather than on the text inside it.
        generateSequence(screen().withText<TextView>(text) as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        settle()
    }

    /** Home, the profile button, the profile menu's checks row: the queue. */
    private fun openQueue() = launchMain().also { main ->
        main.screen().views().first { it is carbon.widget.ImageView && it.hasOnClickListeners() }.performClick(); settle()
        assertEquals("profileFragment", main.destination())
        // The profile screen's menu is its first ListView, and its Checks row opens the queue.
        clickMenuRow(main.screen().views().filterIsInstance<ListView>().first(), "Checks")
        assertEquals("checksFragment", main.destination())
    }

    /** The queue, the pending request's row, the assign sheet's confirm: its details. */
    private fun assign() = openQueue().also { main ->
        main.clickRow("Ref. QX7K2M9A")
        // Tapping a pending row asks through a sheet before taking the request, and confirming
        // opens the details.
        sheet().withText<TextView>("Check request QX7K2M9A yourself?")
        sheet().click("Confirm")
        assertEquals("checkDetailsFragment", main.destination())
    }

    /** From the details: the verdict screen, a result chosen from the sheet. */
    private fun MainActivity.verdict(result: String?) {
        // With a null result the result field stays empty, which the refusal test relies on.
        screen().click("Check")
        assertEquals("checkCommentFragment", destination())
        if (result != null) chooseResult(result)
    }

    private fun MainActivity.chooseResult(result: String) {
        // The result field opens a sheet whose ListView rows are the possible results.
        screen().find<View>(R.id.text_result).performClick(); settle()
        clickMenuRow(sheet().views().filterIsInstance<ListView>().first(), result)
    }

    private fun MainActivity.summary() = screen().find<EditText>(R.id.text_summary)
    /**
     * The error text shown by that input layout, or null when none is shown.
     */
    private fun MainActivity.error(id: Int) = screen().find<TextInputLayout>(id).error?.toString()

    @Test
    fun `the queue lists the checker's pending and completed requests, a completed one opens without assigning, and a search finds by reference`() {
        val main = openQueue()
        // The pending tab lists only QX7K2M9A, and the Completed tab lists only LM3T6R5D.
        assertEquals(listOf("QX7K2M9A"), main.listed())
        main.screen().click("Completed")
        assertEquals(listOf("LM3T6R5D"), main.listed())
        // A completed request opens straight on its details, with no assign sheet, titled after
        // its reference.
        main.clickRow("Ref. LM3T6R5D")
        assertEquals("checkDetailsFragment", main.destination())
        main.find<View>(R.id.toolbar).withText<TextView>("Check LM3T6R5D")
        main.onBackPressed(); settle()
        assertEquals("checksFragment", main.destination())
        // Back on the Checking tab, the toolbar's image_end opens the search screen.
        main.screen().click("Checking")
        main.find<View>(R.id.toolbar).find<View>(R.id.image_end).performClick(); settle()
        assertEquals("checkSearchFragment", main.destination())
        val search = main.find<View>(R.id.toolbar).find<EditText>(R.id.text_search)
        // A search runs on the Done editor action. "ZZZ" matches nothing and shows the empty text.
        // The lower-case start "qx7k" still finds QX7K2M9A and hides the empty text.
        search.setText("ZZZ"); search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(emptyList<String>(), main.listed())
        main.screen().withText<TextView>("Nothing here yet")
        search.setText("qx7k"); search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("QX7K2M9A"), main.listed())
        assertTrue(main.screen().views().none { it is TextView && it.isShown && it.text == "Nothing here yet" })
    }

    @Test
    fun `assigning takes the request on the stand-in and shows it with its photos, close asks to release, and back releases it`() {
        val main = assign()
        // Taking the request stores checker_id 2, the id of the signed-in checker.
        assertEquals(2, request(1)["checker_id"])
        main.find<View>(R.id.toolbar).withText<TextView>("Check QX7K2M9A")
        // The details show the request's texts and one photo. Tapping the photo opens a viewer
        // dialog whose ViewPager2 holds that single page.
        assertTrue(main.screen().shownTexts().containsAll(listOf("Alpha", "Handbag")))
        val photos = main.screen().find<RecyclerView>(R.id.list_images)
        assertEquals(1, photos.adapter!!.itemCount)
        photos.getChildAt(0).performClick(); settle()
        val viewer = ShadowDialog.getLatestDialog()
        assertEquals(1, viewer.window!!.decorView.views().filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
        viewer.dismiss(); settle()

        // The toolbar's only ImageButton asks to release the request. Cancel keeps both the screen
        // and checker_id 2.
        main.find<Toolbar>(R.id.toolbar).views().filterIsInstance<ImageButton>().single().performClick(); settle()
        sheet().click("Cancel")
        assertEquals("checkDetailsFragment", main.destination())
        assertEquals(2, request(1)["checker_id"])
        // Back asks the same question. Confirm clears checker_id on the backend and returns to the
        // queue.
        main.onBackPressed(); settle()
        sheet().withText<TextView>("Leave the check and give the request back to the queue?")
        sheet().click("Confirm")
        assertEquals(null, request(1)["checker_id"])
        assertEquals("checksFragment", main.destination())
    }

    @Test
    fun `a verdict with a hint is stored on the stand-in with its result, then the queue shows again`() {
        val main = assign()
        // Each result fills the summary with its own hint, and choosing another result replaces
        // it. Indeterminable and Fake give a hint line, while Authentic gives an empty summary.
        main.verdict("Indeterminable")
        assertEquals("The item cannot be determined:", main.summary().text.toString())
        main.chooseResult("Authentic")
        assertEquals("", main.summary().text.toString())
        main.chooseResult("Fake")
        assertEquals("The item is not authentic:", main.summary().text.toString())
        // Tapping "Sole" adds a line to the hint. The saved summary becomes the Fake hint, a
        // newline and "- Sole".
        main.screen().click("Sole")
        main.screen().click("Submit")
        assertEquals("checksFragment", main.destination())
        val saved = request(1)
        // Submitting completes the request, stores the result in lower case as "fake" and keeps
        // checker 2.
        assertEquals("checker_check_completed", saved["status"])
        assertEquals("fake", saved["result"])
        assertEquals("The item is not authentic:\n- Sole", saved["checker_check_summary"])
        assertEquals(2, saved["checker_id"])
    }

    /** The second checker's own call on request 1: takes it or, with null, gives it back. */
    private fun otherChecker(takes: Boolean) = OkHttpClient().newCall(Request.Builder().url(API_URL + "check-request/1")
        .header("Authorization", "Bearer " + backend.tokenFor("checker2@example.com"))
        .patch("{\"checker_id\":${if (takes) 4 else null}}".toRequestBody("application/json".toMediaType())).build()).execute().close()

    @Test
    fun `a request taken by another checker stays theirs, and a verdict without result or needed summary is refused`() {
        val main = openQueue()
        // The other checker takes request 1 after the queue has loaded, so the row is still
        // listed. Confirming then shows "Taken by another checker", the queue stays, and
        // checker_id remains 4.
        otherChecker(takes = true)
        main.clickRow("Ref. QX7K2M9A")
        sheet().click("Confirm")
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && "Taken by another checker" in it.window!!.decorView.shownTexts() })
        assertEquals("checksFragment", main.destination())
        assertEquals(4, request(1)["checker_id"])

        // Once the other checker gives the request back and the dialogs are dismissed, taking it
        // again succeeds.
        otherChecker(takes = false)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        main.clickRow("Ref. QX7K2M9A")
        sheet().click("Confirm")
        main.verdict(null)
        // Submitting with no result shows the result error.
        main.screen().click("Submit")
        assertEquals("Please select a result", main.error(R.id.layout_result))
        main.chooseResult("More photos needed")
        // Choosing "More photos needed" fills in its hint. With the summary cleared, submitting
        // clears the result error but shows the summary error, stays on the comment screen and
        // leaves the request pending on the backend.
        assertEquals("Please upload more photos of:", main.summary().text.toString())
        main.summary().setText("")
        main.screen().click("Submit")
        assertEquals(null, main.error(R.id.layout_result))
        assertEquals("Please fill in the summary", main.error(R.id.layout_summary))
        assertEquals("checkCommentFragment", main.destination())
        assertEquals("checker_check_pending", request(1)["status"])
    }
}
