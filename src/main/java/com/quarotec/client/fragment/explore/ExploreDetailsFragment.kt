/*
 * Shows one listing from the activity-scoped ListingViewModel: an image strip, a comments list and
 * a like toggle in the toolbar. onResume reloads both listing and comments, while observers set up
 * in onCreateView show errors in a bottom sheet and rewrite the toolbar title and like icon on
 * each listing change. Because the binding wires no views, bindViews attaches the adapters and
 * both swipe layouts by hand, and one property callback mirrors isLiking and isCommenting into
 * their refresh spinners until onDestroyView removes it. Tapping an image opens a full-screen
 * viewer at that image.
 */
package com.quarotec.client.fragment.explore

import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.account.LikeResultHandler
import app.account.ListingViewModel
import app.binding.list.BindingAdapters
import app.binding.list.BindingListAdapter
import app.explore.listeners.ErrorDialogShower
import app.explore.listeners.ExploreDetailsCommentsRefresh
import app.explore.listeners.ExploreDetailsSwipeListener
import app.explore.listeners.ExploreImageLoader
import app.explore.listeners.ExploreScrollHandler
import app.explore.listeners.ListingImagesSelector
import app.fragment.SoftKeyboardController
import app.util.CommonUtils
import app.util.bottomSheet
import carbon.widget.ImageView
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.model.RequestImage
import com.github.fennoza.android.fragment.BaseFragment
import com.stfalcon.imageviewer.StfalconImageViewer
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

class ExploreDetailsFragment : BaseFragment() {

	val viewModel: ListingViewModel by activityViewModels()


	/**
	 * Read once on first use; a third of it goes into the image bindings, so a 1080 px display
	 * gives 360f.
	 */
	private val screenWidth by lazy {
		val display: Display = windowManager!!.getDefaultDisplay()
		display.width
	}

	/**
	 * Uses viewLifecycleOwner, which is only available once the view exists, so the adapter must
	 * first be touched from bindViews or later.
	 */
	val imageAdapter by lazy {
		BindingListAdapter<RequestImage>(
			viewLifecycleOwner,
			R.layout.item_listing_image,
			CommonUtils.reselect(viewModel.listing, viewLifecycleOwner, ListingImagesSelector),
			20,
			imageClickListener,
			bindingVars = mapOf(38 to resources,
				48 to (screenWidth / 3).toFloat())
		)
	}

	private val imageClickListener = BindingListAdapter.createCallback<RequestImage> {
		// Both !! expect the listing and its images to be loaded by the time an image can be
		// clicked; the viewer opens at the clicked image's index in that list.
		val images = viewModel.listing.getValue()!!.images!!
		StfalconImageViewer.Builder<RequestImage>(requireContext(), images, ExploreImageLoader(this))
			.withStartPosition(images.indexOf(it))
			.withImageChangeListener(ExploreScrollHandler(this))
			.show()
	}

	private val likeClickListener = View.OnClickListener {
		host!!.keyboardManager.hideKeyboard()
		CommonUtils.setValueUnlessEqual(viewModel.loading, true)
		val request = viewModel.listing.getValue()!!
		// A null liked counts as false, so the first tap sends true; the handler gets the same
		// value so it can apply the new state.
		val liked = !(request.liked ?: false)
		ClientRetrofitService.postListingRequestLike(request.id, liked, LikeResultHandler(viewModel, liked, null))
	}


	private val commentAdapter by lazy {
		BindingListAdapter(
			viewLifecycleOwner,
			R.layout.item_listing_comment,
			viewModel.comments,
			8
		)
	}

	val isLiking = ObservableBoolean(false)
	/**
	 * Each factory builds its listener once per fragment, on first access inside bindViews.
	 */
	private val likeObserver: ExploreDetailsSwipeListener by lazy(ExploreDetailsCommentFactory(this))


	val isCommenting = ObservableBoolean(false)
	private val commentObserver: ExploreDetailsCommentsRefresh by lazy(ExploreDetailsAdapterFactory(this))

	/**
	 * The factory instance is shared, but each fragment still gets its own PagerSnapHelper on first
	 * access.
	 */
	private val emptyView by lazy(EmptyViewFactory.instance)


	override fun onResume() {
		super.onResume()
		viewModel.loadListing()
		// Comments are reloaded alongside the listing on every resume.
		viewModel.loadComments(null)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		CommonUtils.observe(this, viewModel.errors) { e ->
			bottomSheet(block = ErrorDialogShower(this, e)).show()
		}
		// liked == true shows icon_liked; false or null shows icon_unlike, and the title is
		// rebuilt from ref_x with the listing's sid.
		CommonUtils.observe(this, viewModel.listing) { listingRequest ->
			val drawable = resources.getDrawable(
				if (listingRequest.liked == true) R.drawable.icon_liked else R.drawable.icon_unlike
			)
			host?.toolbar?.findViewById<RelativeLayout>(R.id.layout_custom_title)?.apply {
				val textView = findViewById<TextView>(R.id.text_custom_title)
				run {
					textView?.text = String.format(resources.getString(R.string.ref_x), listingRequest.sid)
				}
				val likeImageView = findViewById<ImageView>(R.id.image_end)
				run {
					likeImageView?.setImageDrawable(drawable)
				}
			}
		}

		val toolbs = host!!.toolbar!!
		val customTitle = toolbs.findViewById<RelativeLayout>(R.id.layout_custom_title)!!
		// The same image_end view that ChecksFragment uses for search acts here as the like
		// button.
		val like = customTitle.findViewById<ImageView>(R.id.image_end)!!
		like.setOnClickListener(likeClickListener)

		return inflateBindingLayout(R.layout.fragment_explore_details, container, false) {
			it.setVariable(27, viewModel)
			// Runs inside the inflate block, so lists and swipes are wired before the view is
			// returned.
			bindViews(it.root)
		}
	}

	// ExploreDetailsBinding binds no view, so the lists and the two swipes are joined here.
	private fun bindViews(root: View) {
		BindingAdapters.setupRecyclerView(root.findViewById(R.id.list_images)!!, null, null, null, null, null, imageAdapter, null, emptyView, null)
		BindingAdapters.setupRecyclerView(root.findViewById(R.id.list_comments)!!, null, null, null, null, null, commentAdapter, null, null, null)
		// Pull on swipe_refresh goes to likeObserver; pull on the reversed list_refresh goes to
		// commentObserver.
		val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.apply { setOnRefreshListener(likeObserver) }
		val reversed = root.findViewById<SwipeRefreshReversedLayout>(R.id.list_refresh)!!.apply { setOnRefreshListener(commentObserver) }
		// One callback serves both flags: whichever changes, both spinners are reset from the
		// current values.
		val follow = object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				swipe.isRefreshing = isLiking.get()
				reversed.isRefreshing = isCommenting.get()
			}
		}
		isLiking.addOnPropertyChangedCallback(follow)
		isCommenting.addOnPropertyChangedCallback(follow)
		// Kept so onDestroyView can detach it; the flags are fragment fields and outlive the view,
		// so they would otherwise keep the old layouts referenced.
		refreshFollow = follow
	}

	private var refreshFollow: Observable.OnPropertyChangedCallback? = null

	override fun onDestroyView() {
		refreshFollow?.let {
			isLiking.removeOnPropertyChangedCallback(it)
			isCommenting.removeOnPropertyChangedCallback(it)
		}
		// Cleared so the next bindViews stores its own callback.
		refreshFollow = null
		super.onDestroyView()
	}

	private class EmptyViewFactory : (() -> PagerSnapHelper) {
		override fun invoke(): PagerSnapHelper {
			return PagerSnapHelper()
		}

		companion object {
			val instance = EmptyViewFactory()
		}
	}


	private class ExploreDetailsAdapterFactory(
		private val fragment: ExploreDetailsFragment,
	) : (() -> ExploreDetailsCommentsRefresh) {
		override fun invoke(): ExploreDetailsCommentsRefresh {
			return ExploreDetailsCommentsRefresh(fragment)
		}
	}

	private class ExploreDetailsCommentFactory(
		private val fragment: ExploreDetailsFragment,
	) : (() -> ExploreDetailsSwipeListener) {
		override fun invoke(): ExploreDetailsSwipeListener {
			return ExploreDetailsSwipeListener(fragment)
		}
	}


}
