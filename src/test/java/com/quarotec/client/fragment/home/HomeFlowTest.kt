/*
 * Exercises home, the brand and model pickers and their search screens in MainActivity under
 * Robolectric. Unlike the other suites it builds the activity itself in home() and keeps the
 * ActivityController, so stop() can pause, stop and destroy it. Lists load asynchronously, so
 * list() and the waits use idleUntil before any texts are read. The chosen brand and model are
 * checked on the activity-scoped CatalogViewModel.
 */
package com.quarotec.client.fragment.home

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogViewModel
import com.google.android.material.button.MaterialButton
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.backend
import testsupport.destination
import testsupport.fragment
import testsupport.idleUntil
import testsupport.hostSetup
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText

/** Home, brands, models (and their search screens). */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {

    /**
     * The backend is started but not reset here.
     */
    @Before fun start() = backend.start()

    private var controller: ActivityController<MainActivity>? = null

    // The activity is taken down, so its observers of the services' static events and the carousel timer stop
    @After fun stop() {
        // The safe calls skip the teardown when home() never ran and controller is still null.
        controller?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /**
     * Uses the activity as the ViewModelStoreOwner, so it returns the activity's CatalogViewModel.
     */
    private fun MainActivity.catalog() = androidx.lifecycle.ViewModelProvider(this)[CatalogViewModel::class.java]


    /** The texts of the list on screen, once it holds more than [min] rows. */
    private fun MainActivity.list(min: Int = 1): List<String> {
        // Waits until some list holds more than min items; list(6), for example, needs at least 7
        // before it reads.
        idleUntil { fragment().view!!.views().filterIsInstance<RecyclerView>().any { (it.adapter?.itemCount ?: 0) > min } }
        // Only shown TextViews of the current fragment, in view-tree order.
        return fragment().view!!.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
    }

    /** Clicks the list row that shows [text]. */
    private fun MainActivity.clickRow(text: String, idle: Boolean = true) {
        // Climbs from the label to the direct child of a RecyclerView and clicks that row.
        generateSequence(window.decorView.withText<TextView>(text) as View) { it.parent as? View }
            .first { it.parent is RecyclerView }.performClick()
        // idle = false leaves the click's effects unsettled, so the next screen is neither loaded
        // nor checked.
        if (idle) settle()
    }

    private fun home(): MainActivity {
        storeSession("user@example.com")
        hostSetup()
        // setup() takes the activity through create, start and resume; the controller is saved for
        // stop().
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get().also { settle() }
    }

    @Test
    fun `home shows the user's balance and the first service level's price, and pull to refresh reloads the user`() {
        val main = home()
        // The credit texts arrive after the user loads, so the test waits for them.
        idleUntil { main.window.decorView.views().filterIsInstance<TextView>().any { it.text == "3 credits" } }
        main.window.decorView.withText<TextView>("5 credits")
        main.window.decorView.withText<TextView>("3 credits")
        val home = main.fragment() as HomeFragment
        // Calling onRefresh directly sets pauseFlag, and the test then waits until it is cleared
        // again.
        home.carouselAdapter.value.onRefresh()
        assertTrue(home.pauseFlag.get())
        idleUntil { !home.pauseFlag.get() }
    }

    @Test
    fun `a brand then a model opens the request graph with both chosen`() {
        val main = home()
        main.window.decorView.withText<MaterialButton>("Check an item").performClick()
        settle()
        assertEquals("brandsFragment", main.destination())
        main.list()
        main.clickRow("Alpha")
        assertEquals("modelsFragment", main.destination())
        main.list()
        main.clickRow("Handbag", idle = false) // the request form itself is RequestTest's
        // The current destination's parent graph is the request graph.
        assertEquals(R.id.nav_graph_request, main.navController.currentDestination!!.parent!!.id)
        assertEquals("Alpha", main.catalog().selectedBrand.value!!.title)
        assertEquals("Handbag", main.catalog().selectedModel.value!!.title)
    }

    @Test
    fun `grouping rules, filter mode returns the chosen brand, and the search screens open`() {
        val main = home()
        main.navController.navigate(R.id.action_homeFragment_to_brandsFragment)
        settle()
        // Without arguments the brand list shows no "All" group.
        assertEquals(listOf("Popular", "Bravo", "Alpha"), main.list())
        main.navController.navigate(R.id.brandsFragment, bundleOf("showGroups" to true))
        settle()
        // showGroups adds an "All" group with every brand; list(6) waits until that longer list is
        // loaded.
        assertEquals(listOf("Popular", "Bravo", "Alpha", "All", "Charlie", "Bravo", "Alpha"), main.list(6))
        main.navController.navigate(R.id.brandsFragment, bundleOf("navigateUp" to true, "showGroups" to true))
        settle()
        // With navigateUp the list offers "All brands" in place of the full group.
        assertEquals(listOf("Popular", "All brands", "Bravo", "Alpha"), main.list(2))
        main.clickRow("Alpha")
        // The pick navigated up to the brandsFragment opened without navigateUp, so the default
        // false is read, and the brand is stored.
        assertFalse(main.fragment().requireArguments().getBoolean("navigateUp"))
        assertEquals("Alpha", main.catalog().selectedBrand.value!!.title)
        main.navController.navigate(R.id.action_brandsFragment_to_brandSearchFragment)
        settle()
        assertTrue(main.fragment() is BrandSearchFragment)
        // Goes back to brands before moving on to models.
        main.navController.popBackStack()
        main.navController.navigate(R.id.action_brandsFragment_to_modelsFragment)
        settle()
        assertEquals(listOf("Popular", "Handbag"), main.list())
        main.navController.navigate(R.id.action_modelsFragment_to_modelSearchFragment)
        settle()
        assertTrue(main.fragment() is ModelSearchFragment)
    }

    @Test
    fun `a failing brand list shows the error dialog and no brands`() {
        val main = home()
        backend.stop()
        main.window.decorView.withText<MaterialButton>("Check an item").performClick()
        // The comparison with true also covers there being no dialog at all.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The failed load leaves no brand rows behind.
        assertFalse(main.fragment().view!!.views().filterIsInstance<TextView>().any { it.text == "Alpha" })
    }
}
