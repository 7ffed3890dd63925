/*
 * Abstract base for the request input screen, which edits a check request held in a view model
 * scoped to the request navigation graph. Every edit made through withCheckRequest first copies
 * the trimmed remarks text into the request, so service level picks and image validation never
 * drop typed remarks. Image slots act as toggles: tapping a filled slot removes its image, and
 * tapping an empty one opens the chooser and uploads the picked file. Errors from the request view
 * model appear as bottom sheets once the view state is restored, and subclasses supply the
 * guideline click listener.
 */
package com.quarotec.client.fragment.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.ServiceLevel
import com.github.fennoza.android.fragment.BaseFragment
import app.navigation.owners.ImagePickedHandler
import app.navigation.owners.RequestErrorDialogBuilder
import app.navigation.owners.ServiceLevelIdMapper
import app.navigation.owners.ServiceLevelRequestUpdater
import app.navigation.owners.UploadCountBinder
import app.navigation.owners.UploadErrorDialogBuilder
import app.account.AccountViewModel
import app.account.CheckRequestViewModel
import app.util.bottomSheet
import app.util.navigate
import app.util.nullIfFalsy
import app.util.observe
import app.util.update
import app.catalog.CatalogViewModel
import app.binding.list.BindingListAdapter
import kotlinx.android.synthetic.main.fragment_request_input.*
import com.afollestad.materialdialogs.customview.customView

abstract class RequestInputFragment : BaseFragment() {
    val checkViewModel by activityViewModels<CatalogViewModel>()
    val sharedViewModel by activityViewModels<AccountViewModel>()
    /**
     * Scoped to the request graph, so all fragments in that graph share one request while the
     * graph is on the back stack.
     */
    val requestViewModel by navGraphViewModels<CheckRequestViewModel>(R.id.nav_graph_request)

    abstract val guidelineClickListener: View.OnClickListener?
    val submitClickListener = View.OnClickListener {
        navigate(R.id.requestGuidelineFragment)
    }

    /**
     * Picking a service level goes through withCheckRequest, so the remarks are synced before
     * ServiceLevelRequestUpdater runs.
     */
    private val serviceLevelAdapterItemCallback = BindingListAdapter.createCallback<ServiceLevel> {
        withCheckRequest(ServiceLevelRequestUpdater(it))
    }

    /** Copies the remarks into the check request, then applies [block] to it. */
    fun withCheckRequest(block: ((CheckRequest) -> Unit)? = null) {
        requestViewModel.checkRequest.update {
            // If the remarks view is not present, the safe calls leave the remarks null.
            remarks = text_remarks?.text?.toString()?.trim()?.nullIfFalsy()
            // Runs inside the same update after the remarks are assigned, so the block sees the
            // fresh remarks.
            block?.invoke(this)
        }
    }

    // 24 and 39 are data binding variable ids
    private val serviceLevelAdapter: BindingListAdapter<ServiceLevel> by lazy {
        // Lazy, so the service levels and the request are read only on first access.
        BindingListAdapter(this@RequestInputFragment, R.layout.item_service_level, checkViewModel.loadServiceLevels(), 24,
            serviceLevelAdapterItemCallback, bindingVars = mapOf(39 to requestViewModel.checkRequest),
            itemIdSelector = ServiceLevelIdMapper)
    }
    open val imageDeleteListener = View.OnClickListener { v ->
        val index = v.tag as Int
        // The request value must be set, and an image matches a slot by userComment.index.
        val image = requestViewModel.checkRequest.value!!.images?.find { it.userComment?.index == index }
        if (image != null) // an image with this index is in the request: remove it
            requestViewModel.checkRequest.update {
                // Removes from a copy and assigns the new list back.
                images = images!!.toMutableList().apply { remove(image) }
            }
        else
            openImageChooser { error, _, response ->
                when {
                    // If error and response are both null, nothing happens.
                    error != null -> bottomSheet(block = RequestErrorDialogBuilder(this@RequestInputFragment, error)).show()
                    response != null -> checkViewModel.uploadImage(response.file, ImagePickedHandler(this, index))
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateBindingLayout(R.layout.fragment_request_input, container, false) {
            // 27 and 9 are data binding variable ids
            it.setVariable(27, requestViewModel)
            it.setVariable(9, checkViewModel)
        }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observe(requestViewModel.errors) { error ->
            sharedViewModel.authLoading.value = false
            bottomSheet(block = UploadErrorDialogBuilder(this, error)).show()
        }
    }

    open fun validateImages(): Boolean {
        // check images
        withCheckRequest() // syncs the remarks only
        // Only the first ordered slot is checked, so a null first slot fails even if later slots
        // are filled; the list needs at least one entry or subList throws.
        val invalidImages = requestViewModel.checkRequest.value!!.orderedImages().subList(0, 1).any { it == null }
        if (invalidImages) {
            bottomSheet(block = {
                customView(view = inflateBindingLayout(R.layout.layout_dialog, block = UploadCountBinder(this@RequestInputFragment, 1, this))) }).show()
            return false
        } else return true
    }
}
