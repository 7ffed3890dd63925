/*
 * Shows the first screen a signed-out user sees: a snapping carousel of three tutorial pages plus
 * sign-in, sign-up, privacy and terms actions. Each time its view is created, it clears the stored
 * token and user id, removes the OneSignal userId tag and leaves the loading and login flags
 * false. The carousel's data, adapter and snap helper are lazy, so they are first built in
 * onViewCreated, after the view and its lifecycle owner exist.
 */
package com.quarotec.client.fragment.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import app.res.drawable.getFragmentString
import app.binding.list.BindingListAdapter
import app.onesignal.OneSignalTags
import app.tutorial.TutorialImage
import app.account.AccountViewModel
import app.util.navigate
import app.util.setValueUnlessEqual
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import androidx.recyclerview.widget.PagerSnapHelper
import kotlinx.android.synthetic.main.fragment_landing.*

class LandingFragment : BaseFragment() {

  private val authViewModel by createViewModelLazy(
      AccountViewModel::class,
      { requireActivity().viewModelStore },
      { requireActivity().defaultViewModelProviderFactory }
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Reset the session state and the stored credentials
    authViewModel.let { viewModel ->
      viewModel.loggedIn.setValueUnlessEqual(true)
      viewModel.authLoading.setValueUnlessEqual(true)
      viewModel.prefs.edit().remove("token").apply()
      viewModel.prefs.edit().remove("userId").apply()
      OneSignalTags.deleteTag("userId")
      viewModel.loading.setValue(false)
      // Both flags finish false, the signed-out state, once the stored keys are removed.
      viewModel.loggedIn.setValueUnlessEqual(false)
      viewModel.authLoading.setValueUnlessEqual(false)
    }
    return inflateBindingLayout(R.layout.fragment_landing, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reading the adapter here builds it, and it needs viewLifecycleOwner, so this cannot move
    // before onCreateView returns.
    list_tutorial.adapter = tutorialImagesAdapter
    // PagerSnapHelper makes each swipe settle on exactly one tutorial page.
    listHelper.attachToRecyclerView(list_tutorial)
  }

  private val tutorialImages by lazy {
    // Holds the three pages in display order and hands them to the adapter as LiveData.
    MutableLiveData(listOf(
        TutorialImage(r.getDrawable(R.drawable.tut_1_1), getFragmentString(R.string.tut_1_caption), getFragmentString(R.string.tut_1_description)),
        TutorialImage(r.getDrawable(R.drawable.tut_2_1), getFragmentString(R.string.tut_2_caption), getFragmentString(R.string.tut_2_description)),
        TutorialImage(r.getDrawable(R.drawable.tut_3_1), getFragmentString(R.string.tut_3_caption), getFragmentString(R.string.tut_3_description))
    ))
  }

  private val tutorialImagesAdapter by lazy {
    BindingListAdapter<TutorialImage>(
        viewLifecycleOwner,
        R.layout.item_tutorial_image,
        tutorialImages,
        // data-binding variable id of an item
        46
    )
  }

  private val listHelper by lazy { PagerSnapHelper() }

  val signInClickListener = View.OnClickListener {
    navigate(R.id.action_landingFragment_to_signInFragment)
  }

  val signUpClickListener = View.OnClickListener {
    navigate(R.id.action_landingFragment_to_signUpFragment)
  }

  // Opens the privacy page, whose address is kept in a string resource.
  private val privacyClickListener = View.OnClickListener {
    openUrl(getFragmentString(R.string.url_privacy))
  }

  private val tosClickListener = View.OnClickListener {
    openUrl(getFragmentString(R.string.url_tos))
  }
}
