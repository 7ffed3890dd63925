/*
 * Drives creation of a new check request. The guideline button validates images, reloads the user
 * through fetchMe and shows a payment summary sheet. Submitting from that sheet posts the request
 * and navigates to the submitted screen once the result arrives. The shared authLoading flag is
 * raised before posting and cleared on the result. The first loaded service level is applied to
 * the request after view-state restore.
 */
package com.quarotec.client.fragment.request

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import app.account.CheckRequestSuccessHandler
import app.navigation.owners.PaymentSummaryDialogBuilder
import app.navigation.owners.ServiceLevelRequestSetter
import app.util.bottomSheet
import app.util.navigate
import app.util.observe
import com.quarotec.common.retrofit.model.CheckRequest
import app.util.set
import app.util.hide

class RequestCreateFragment : RequestInputFragment() {
    var confirmDialog: MaterialDialog? = null
    /**
     * Mode 0 dismisses whichever sheet confirmDialog currently holds.
     */
    val cancelListener = RequestCreateClickListener(0, this)
    /**
     * The sheet is dismissed before posting. checkRequest must hold a value, or `!!` throws. The
     * success handler gets the request view model and a fresh LiveData that only this press
     * observes.
     */
    val submitListener = View.OnClickListener {
        confirmDialog?.dismiss()
        sharedViewModel.authLoading.value = true
        val viewModel = requestViewModel
        val result = MutableLiveData<CheckRequest>()
        viewModel.loading.set(true)
        ClientRetrofitService.postCheckRequest(
            viewModel.checkRequest.value!!,
            CheckRequestSuccessHandler(viewModel, result)
        )
        // Each press adds an observer on its own LiveData. A value publishes the request event,
        // clears authLoading and navigates on.
        observe(result) {
            sharedViewModel.requestEvent.value = it
            sharedViewModel.authLoading.value = false

            navigate(R.id.action_requestCreateFragment_to_requestSubmittedFragment)
        }
    }

    private val confirmListener = View.OnClickListener {
        host!!.keyboardManager.hide()

        // Invalid images stop the flow before any user reload or dialog.
        if (!validateImages()) {
            return@OnClickListener
        }

        // Every value from fetchMe() builds and shows a new dialog. confirmDialog keeps only the
        // latest one.
        observe(sharedViewModel.fetchMe()) {
            val dialog = bottomSheet(block = PaymentSummaryDialogBuilder(this))
            dialog.show()
            confirmDialog = dialog
        }
    }

    val plansListener = RequestCreateClickListener(1, this)

    /**
     * Routes the base class's guideline button into the confirm flow instead of submitting
     * directly.
     */
    override val guidelineClickListener get() = confirmListener

    override fun validateImages(): Boolean {
        if (!super.validateImages()) {
            return false
        }

        return true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only the first level of each emitted list is set on the request. An empty list leaves
        // the request unchanged.
        observe(checkViewModel.loadServiceLevels()) {
            it.firstOrNull()?.let { level ->
                withCheckRequest(ServiceLevelRequestSetter(level))
            }
        }
    }

    override fun onStart() {
        // Dismisses any summary sheet still showing before the base onStart runs.
        confirmDialog?.dismiss()

        super.onStart()
    }
}
