/*
 * Drives the plans screens of MainActivity under Robolectric against the shared test backend,
 * signing in as the seeded user before each test and closing the activity and the backend after
 * it. Each tap is followed by settle() so navigation and backend replies finish before the next
 * assertion. The payment method sheet and the confirm sheet are read from the latest dialog
 * window. Payment outcomes come from class-level fields on Stripe and PaymentSession, which a test
 * may change and the teardown restores. Backend tables and the user's check_balance show what a
 * purchase did or did not change.
 */
package com.quarotec.client.fragment.plans

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.stripe.android.PaymentSession
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.backend
import testsupport.click
import testsupport.destination
import testsupport.closeMain
import testsupport.launchMain
import testsupport.root
import testsupport.rowOf
import testsupport.settle
import testsupport.shownTexts
import testsupport.storeSession
import testsupport.views
import testsupport.withText

/** Plans, plan details with discount code and payment, the receipt, merged plans. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {

    /**
     * Reset runs before the session is stored, so every test starts from the same seeded rows and
     * a signed-in user.
     */
    @Before fun start() { backend.start(); backend.reset(); storeSession("user@example.com") }

    /**
     * The activity is closed before the backend stops, so no request is left in flight against a
     * stopped server.
     */
    @After fun stop() {
        closeMain()
        backend.stop()
        // These two fields are shared by every test in the run, so a test that sets an accepted
        // outcome or another card must not leak it into the next one.
        Stripe.testOutcome = StripeIntent.Status.RequiresPaymentMethod
        PaymentSession.offeredCard = PaymentMethod.Card("visa", "4242")
    }

    /**
     * The latest dialog is re-read on each call because tapping Proceed on one sheet replaces it
     * with the next sheet.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Reads the balance straight from the backend's user row rather than from the screen.
     */
    private fun balance() = backend.user("user@example.com")!!["check_balance"]

    /** Home, plans, the Pro plan: its details. */
    private fun openDetails() = launchMain().also { main ->
        main.root().rowOf("Plans").performClick(); settle()
        // "$80.00" is the price shown on the row that opens the Pro plan.
        main.root().rowOf("$80.00").performClick(); settle()
        assertEquals("planDetailsFragment", main.destination())
    }

    /** Buy, then the payment method from the sheet; returns the sheet. */
    private fun MainActivity.choosePayment(): View {
        // Buy opens the payment method sheet.
        root().click("Buy")
        val sheet = sheet()
        // The first RelativeLayout with a click listener is the row of the offered card, and
        // tapping it selects that card.
        sheet.views().filterIsInstance<RelativeLayout>().first { it.hasOnClickListeners() }.performClick(); settle()
        return sheet
    }

    @Test
    fun `plans are listed by index and a tap on one opens its details`() {
        // A fresh launch from home, not openDetails, because the plan list itself is checked
        // before any row is tapped.
        val main = launchMain()
        main.root().rowOf("Plans").performClick(); settle()
        assertEquals("plansFragment", main.destination())
        val list = main.root().views().filterIsInstance<RecyclerView>().first()
        // Only texts starting with "$" are the plan prices, and their order proves the plans are
        // sorted by index.
        assertEquals(listOf("$25.00", "$80.00"), list.shownTexts().filter { it.startsWith("$") })
        main.root().rowOf("$80.00").performClick(); settle()
        assertEquals("planDetailsFragment", main.destination())
        main.root().withText<TextView>("20 credits")
    }

    @Test
    fun `the payment of the chosen card is confirmed, and the unpaid answer ends in its error dialog`() {
        val main = openDetails()
        val before = balance()
        // With the default outcome RequiresPaymentMethod, the confirmed payment is expected to
        // come back unpaid.
        val sheet = main.choosePayment()
        sheet.withText<TextView>("Visa 4242")
        sheet.click("Proceed")
        sheet().withText<TextView>("Pay $80.00 with Visa 4242?")
        sheet().click("Proceed")
        sheet().withText<TextView>("Unhandled status RequiresPaymentMethod. Please retry.")
        assertEquals("planDetailsFragment", main.destination())
        // Exactly one transaction is recorded, and its status is unpaid.
        assertEquals(listOf("unpaid"), backend.table("transactions").map { it["status"] })
        // An unpaid purchase must leave the credit balance where it was.
        assertEquals(before, balance())
        val retry = main.choosePayment()
        // After the error dialog the card row can be chosen again, so the user can retry.
        assertTrue(retry.views().filterIsInstance<RelativeLayout>().first { it.hasOnClickListeners() }.isEnabled)
    }

    @Test
    fun `a payment the stand-in was set to accept shows the order's reference, and done leads home`() {
        // Set before openDetails so the payment made later in this test succeeds.
        Stripe.testOutcome = StripeIntent.Status.Succeeded
        val main = openDetails()
        main.choosePayment().click("Proceed")
        sheet().click("Proceed")
        assertEquals("planPurchasedFragment", main.destination())
        // The receipt shows the uuid of the only transaction row.
        main.root().withText<TextView>("Ref. " + backend.table("transactions").single()["uuid"])
        main.root().click("Done")
        assertEquals("homeFragment", main.destination())
    }

    @Test
    fun `merged plans select a plan and reach the confirm sheet`() {
        val main = launchMain()
        // The merged plans screen is reached by navigating to its id directly.
        main.navController.navigate(R.id.plansMergedFragment); settle()
        main.root().rowOf("$25.00").performClick(); settle()
        main.choosePayment().click("Proceed")
        // The confirm sheet quotes the $25.00 plan chosen on the merged screen.
        sheet().withText<TextView>("Pay $25.00 with Visa 4242?")
    }

    @Test
    fun `discount codes and cards - valid, invalid and unknown codes, an unsupported card`() {
        val main = openDetails()
        val code = main.root().views().filterIsInstance<TextInputEditText>().first()
        // A valid 10 off code lowers the $80.00 price to $70.00, which the payment sheet then
        // shows.
        code.setText("SAVE10"); main.root().click("Apply")
        main.root().withText<TextView>("Discount: 10 off")
        main.choosePayment().withText<TextView>("$70.00")
        code.setText("OLD20"); main.root().click("Apply")
        main.root().withText<TextView>("Invalid discount code")
        // The dialog count is taken after the invalid code, so only a dialog opened by the unknown
        // code would change it.
        val dialogs = ShadowDialog.getShownDialogs().size
        code.setText("NOPE"); main.root().click("Apply")
        // An unknown code opens no dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // An amex card makes choosing the payment method show an unsupported card dialog.
        PaymentSession.offeredCard = PaymentMethod.Card("amex", "0005")
        main.choosePayment()
        // Any showing dialog is searched, since the unsupported-card dialog need not be the latest
        // one.
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.shownTexts().contains("Unsupported card type amex.") })
    }
}
