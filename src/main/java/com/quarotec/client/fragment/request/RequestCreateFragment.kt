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
import app.util.bottomSheet
import app.util.navigate
import app.util.observe
import com.quarotec.common.retrofit.model.CheckRequest
import app.util.set
import app.util.hide

class RequestCreateFragment : RequestInputFragment() {
    var confirmDialog: MaterialDialog? = null
    /**
     * Mode 0 closes the confirmation dialog.
     */
    private val cancelListener = RequestCreateClickListener(0, this)
    private val submitListener = View.OnClickListener {
        // The confirmation dialog is closed before the request is sent.
        confirmDialog?.dismiss()
        // This is reset to false only when result emits.
        sharedViewModel.processingRequestSubmission.value = true
        val viewModel = requestViewModel
        // Each submission gets a new holder, so an earlier submission's observer never sees this
        // one's value.
        val result = MutableLiveData<CheckRequest>()
        viewModel.loading.set(true)
        ClientRetrofitService.postCheckRequest(
            viewModel.checkRequest.value!!,
            CheckRequestSuccessHandler(viewModel, result)
        )
        // The observer is added after the call starts. LiveData still delivers a value set earlier
        // once the observer becomes active.
        observe(result) {
            sharedViewModel.checkCreateSuccess.value = it
            sharedViewModel.processingRequestSubmission.value = false

            // Shared state is written first so the submitted screen can read it.
            navigate(R.id.action_requestCreateFragment_to_requestSubmittedFragment)
        }
    }

    private val confirmListener = View.OnClickListener {
        host!!.keyboardManager.hide()

        // Invalid images stop the flow before any refresh or dialog.
        if (!validateImages()) {
            return@OnClickListener
        }

        // Every value from refresh() builds and shows a new dialog. confirmDialog keeps only the
        // latest one.
        observe(sharedViewModel.refresh()) {
            val dialog = bottomSheet {
                customView(view = inflateBindingLayout(R.layout.layout_dialog) { binding ->
                    binding.setVariable(BR.dialog, this)
                    binding.setVariable(BR.onCancel, cancelListener)
                    binding.setVariable(BR.onSubmit, submitListener)
                    binding.setVariable(BR.onChoosePlan, plansListener)
                })
            }
            dialog.show()
            confirmDialog = dialog
        }
    }

    /**
     * Declared after confirmListener, which reads it only on click, after construction.
     */
    private val plansListener = RequestCreateClickListener(1, this)

    override fun getGuidelineClickListener() = confirmListener

    override fun validateImages(): Boolean {
        if (!super.validateImages()) {
            return false
        }

        return true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        observe(checkViewModel.plans) {
            // The first plan becomes the service level. An empty list leaves it unchanged.
            it.firstOrNull()?.let { level ->
                updateCheckRequest { serviceLevel = level }
            }
        }
    }

    override fun onStart() {
        // Closes a dialog left open when the fragment stopped, for example after mode 1 navigated
        // to plans.
        confirmDialog?.dismiss()

        super.onStart()
    }
}
