/*
 * Shows one check request, the one held in the account view model's checkEvent. The layout is
 * bound to both activity-scoped view models, tapping an image opens a full-screen viewer, and the
 * request is fetched again on every resume. System and toolbar back presses both go through
 * backClickAction, which is registered when view state is restored and removed when the view is
 * destroyed.
 */
package com.quarotec.client.fragment.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.list.BindingListAdapter
import app.checks.ui.ConfirmReleaseLauncher
import app.checks.ui.ImageListScroller
import app.checks.ui.RequestImageLoader
import app.checks.ui.RequestImagesSelector
import app.account.AccountViewModel
import app.account.UserDataHandler
import app.util.bottomSheet
import app.util.navigateUp
import app.catalog.CatalogViewModel
import app.util.getStringFormatted
import app.util.navigate
import app.util.reselect
import app.util.setWithoutNotification
import com.quarotec.client.R
import com.quarotec.client.retrofit.CheckerRetrofitService
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.RequestImage
import com.github.fennoza.android.fragment.BaseFragment
import com.stfalcon.imageviewer.StfalconImageViewer
import kotlinx.android.synthetic.main.toolbar.view.*

class CheckDetailsFragment : BaseFragment() {

    private val checkViewModel: CatalogViewModel by activityViewModels()
    val viewModel: AccountViewModel by activityViewModels()

    private val screenWidth by lazy {
        windowManager!!.defaultDisplay.width
    }

    // Lazy, so imageListener (declared below) is already initialized when the adapter captures it.
    // Each cell gets a third of the screen width, e.g. 1080 px gives 360f.
    val imageAdapter by lazy {
        BindingListAdapter(
            this,
            R.layout.item_check_image,
            viewModel.checkEvent.reselect(this, RequestImagesSelector),
            20,
            itemClickCallback = imageListener,
            // extra binding variables, keyed by variable id
            bindingVars = mapOf(38 to resources, 48 to (screenWidth / 3).toFloat()))
    }

    // Opens the viewer over the whole image list of the current request, starting at the tapped
    // image. Both checkEvent and its images must be non-null at click time.
    private val imageListener = BindingListAdapter.createCallback { image: RequestImage ->
        val images = viewModel.checkEvent.value!!.images!!
        StfalconImageViewer.Builder<RequestImage>(requireContext(), images, RequestImageLoader(this))
            .withStartPosition(images.indexOf(image))
            .withImageChangeListener(ImageListScroller(this))
            .show()
    }

    val commentClickListener = View.OnClickListener {
        navigate(R.id.action_checkDetailsFragment_to_checkCommentFragment)
    }

    // Undoes what onViewStateRestored set up: the toolbar returns to plain up navigation and this
    // back handler is dropped, so it cannot run after the view is gone.
    override fun onDestroyView() {
        host?.toolbar?.setNavigationOnClickListener { navigateUp() }
        host?.backHandlers?.remove(backClickAction)
        super.onDestroyView()
    }

    // Always returns true, marking the press as handled. While the request awaits the checker, a
    // confirmation sheet is shown instead of leaving.
    private val backClickAction: () -> Boolean = {
        val request = viewModel.checkEvent.value!!
        if(request.status == RequestStatus.CHECKER_CHECK_PENDING) {
            bottomSheet(block = ConfirmReleaseLauncher(this)).show()
        } else {
            navigateUp()
        }
        true
    }

    override fun onResume() {
        super.onResume()
        // The loading flag is raised before the request is sent, and the result goes to
        // UserDataHandler with this view model.
        viewModel.loading.setWithoutNotification(true)
        CheckerRetrofitService.getCheckRequest(
            viewModel.checkEvent.value!!.id,
            UserDataHandler(viewModel, null))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs on each view creation, paired with the removal in onDestroyView.
        host!!.backHandlers += backClickAction

        host!!.toolbar!!.setNavigationOnClickListener {
            backClickAction()
        }
        host!!.toolbar!!.text_title.text = getStringFormatted(R.string.label_fragment_check_details, viewModel.checkEvent.value!!.sid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBindingLayout(R.layout.fragment_check_details, container, false) {
        it.setVariable(27, viewModel)
        it.setVariable(9, checkViewModel)
    }
}
