/*
 * Edits an existing check request. On the first view-state restore it reloads the request from the
 * server through getCheckRequest. Image deletions go through a local filter before reaching the
 * base handler. The guideline button saves through patchCheckRequest and shows an update sheet
 * when the result arrives, with authLoading raised and cleared around the call.
 */
package com.quarotec.client.fragment.request

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import app.account.CheckRequestResultHandler
import app.account.UpdateSuccessHandler
import app.navigation.owners.RequestUpdateDialogBuilder
import app.util.bottomSheet
import app.util.observe
import app.util.set
import app.util.hide

class RequestEditFragment : RequestInputFragment() {
    /**
     * The clicked view's tag is matched against each image's userComment index. For example, tag 2
     * with comment indices [0, 2] gives removalIndex 1. If that image's id is 0, it is removed
     * locally. A matched image with any other id is left in place.
     */
    private val imageClickListener = View.OnClickListener { view ->
        val images = requestViewModel.checkRequest.value!!.images
        if (images == null) {
            // The call goes through `super` because this class overrides the getter. Calling it
            // without `super` would return this listener and recurse.
            super.imageDeleteListener.onClick(view)

            return@OnClickListener
        }
        // A tag that is not an Int throws ClassCastException.
        val index = view.tag as Int
        val removalIndex = images.indexOfFirst { it.userComment?.index == index }

        when (removalIndex) {
            -1 -> {
                super.imageDeleteListener.onClick(view)
            }

            else -> if (images[removalIndex].id == 0) {
                withCheckRequest(ImageRemover(images, removalIndex))
            }
        }
    }

    /**
     * This follows the same path as submit in RequestCreateFragment, but with no confirmation
     * sheet. A validation failure returns before authLoading is raised.
     */
    private val saveListener = View.OnClickListener {
        host!!.keyboardManager.hide()

        if (!validateImages()) {
            return@OnClickListener
        }

        sharedViewModel.authLoading.value = true
        val viewModel = requestViewModel
        val result = MutableLiveData<Unit>()
        viewModel.loading.set(true)
        ClientRetrofitService.patchCheckRequest(
            viewModel.checkRequest.value!!,
            UpdateSuccessHandler(viewModel, result)
        )
        observe(result) {
            sharedViewModel.authLoading.value = false

            bottomSheet(block = RequestUpdateDialogBuilder(this)).show()
        }
    }

    /**
     * Held only in this instance and never saved to the bundle, so a recreated fragment reloads
     * again.
     */
    private var requestFetched = false

    override val imageDeleteListener get() = imageClickListener

    override val guidelineClickListener get() = saveListener

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (requestFetched) {
            return
        }
        // The flag is set before the request is sent, so any later restore on this instance skips
        // the call, even while the first load is still pending.
        requestFetched = true
        val viewModel = requestViewModel
        // Reloads from the server on the first view-state restore of this fragment. checkRequest
        // must already hold a value, or `!!` throws.
        viewModel.loading.set(true)
        ClientRetrofitService.getCheckRequest(
            viewModel.checkRequest.value!!.id,
            CheckRequestResultHandler(viewModel)
        )
    }
}
