/*
 * Shows the request currently held by the activity-shared AccountViewModel, placing the bound
 * details layout inside a pull-to-refresh container. The request is reloaded on every resume and
 * whenever the notification callback fires, while a pull gesture goes through
 * RequestDetailsRefreshListener. The swipe indicator mirrors loadingState through a property
 * callback. The click listeners read requestEvent's current value to open an image, send an
 * enquiry e-mail or share a link, so they expect a request to be loaded already. The toolbar's end
 * text opens the logs screen, which reads the same shared request.
 */
package com.quarotec.client.fragment.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import app.requests.listeners.RequestDetailsRefreshListener
import androidx.databinding.Observable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AccountViewModel
import app.util.getStringFormatted
import app.util.navigate
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.RequestImage
import com.github.fennoza.android.fragment.BaseFragment
import app.res.drawable.getFragmentString
import app.picasso.ImageViewTarget
import app.onesignal.NotificationReceiver
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import org.jetbrains.anko.sdk27.coroutines.onClick

class RequestDetailsFragment : BaseFragment() {

    /**
     * Scoping to the activity lets this fragment and RequestLogsFragment share one
     * AccountViewModel within the same activity, so the logs screen sees the request loaded here.
     */
    val viewModel by activityViewModels<AccountViewModel>()

    /**
     * Built with kind 0, so a click sends the enquiry e-mail rather than sharing the link.
     */
    val onActionClickListener: View.OnClickListener = EnquireShareClickListener(0, this)

    val imageClickListener = View.OnClickListener {
        // The clicked view's tag must hold an Int position into orderedImages(). Only that one
        // image goes to the viewer, so tag 2 shows just the third image, with no swiping to the
        // others.
        val index = it.tag as Int

        val images = viewModel.requestEvent.value!!.orderedImages()
        val image = images[index]
        image?.let { item ->
            StfalconImageViewer.Builder<RequestImage>(requireContext(), listOf(item)) { view, data ->
                Picasso.get().load(data.imageUrl(resources))
                    .placeholder(R.drawable.icon_loading_details)
                    .into(ImageViewTarget(view))
            }.show()
        }
    }

    /**
     * Starts false, and the callback below copies every later change onto the swipe indicator.
     */
    val loadingState = ObservableBoolean(false)

    // The indicator of the current view follows loadingState (registered once, not per view)
    private val refreshIndicator = object : Observable.OnPropertyChangedCallback() {
        // view is read when the change happens, so nothing is updated when the fragment has no
        // view.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            (view as? SwipeRefreshLayout)?.isRefreshing = loadingState.get()
        }
    }.also { loadingState.addOnPropertyChangedCallback(it) }

    /**
     * Created only on first use, when onCreateView attaches it as the refresh listener.
     */
    private val refreshLoader by lazy { RequestDetailsRefreshListener(this) }

    /**
     * Each notification received reloads the request, and its payload is ignored.
     */
    private val resultCallback = NotificationReceiver.create { _ ->
        viewModel.loadCheckRequest(null)
    }

    /**
     * Hands the reload callback to BaseFragment through the overridden cardItem property.
     */
    override val cardItem: NotificationReceiver.ReceiverCallback
        get() = resultCallback

    override fun onDestroy() {
        super.onDestroy()
        // The shown request is cleared once the screen is gone for good.
        viewModel.requestEvent.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume means returning from the logs screen or another app always
        // reloads the request.
        viewModel.loadCheckRequest(null)
    }

    // kind 0 sends the enquiry e-mail, kind 1 shares the request link
    private class EnquireShareClickListener(private val kind: Int, private val target: RequestDetailsFragment) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                // The e-mail goes to enquire_email_to with the request's sid in the subject.
                // value!! throws if no request is loaded.
                0 -> target.requestEmailAgent(
                    target.getFragmentString(R.string.enquire_email_to),
                    target.getStringFormatted(
                        R.string.request_enquire_email_subject,
                        target.viewModel.requestEvent.value!!.sid
                    )
                )
                1 -> {
                    // The shared text is url_request_x formatted with the request id, offered as
                    // plain text through the system chooser.
                    val index = target.getStringFormatted(
                        R.string.url_request_x,
                        target.viewModel.requestEvent.value!!.id
                    )
                    ShareCompat.IntentBuilder.from(target.activity!!)
                        .setType("text/plain")
                        .setChooserTitle("Share")
                        .setText(index).startChooser()
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The logs action sits in the host's toolbar title, not in this layout. The host, the
        // toolbar and both views must exist, or the !! operators throw.
        val rlTitleContainer =
            host!!.toolbar!!.findViewById<RelativeLayout>(R.id.layout_custom_title)!!
        val tvLogsAction = rlTitleContainer.findViewById<TextView>(R.id.text_end)!!
        tvLogsAction.onClick { navigate(R.id.action_requestDetailsFragment_to_requestLogsFragment) }
        val content = inflateBindingLayout(R.layout.fragment_request_details, container, attachToRoot = false) {
            // 27 is the binding variable id of the view model
            it.setVariable(27, viewModel)
        }
        // Pull to refresh runs refreshLoader, which raises loadingState until the request is reloaded
        return SwipeRefreshLayout(requireContext()).apply {
            // The details content is the only child, and this SwipeRefreshLayout becomes the
            // fragment's view, which is why refreshIndicator can cast view to it.
            addView(content)
            setOnRefreshListener(refreshLoader)
        }
    }

    fun onPostResume() {}

    override fun onPause() {
        super.onPause()
    }
}
