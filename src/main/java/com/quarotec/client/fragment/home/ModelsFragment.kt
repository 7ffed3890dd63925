/*
 * Shows the catalog's models as a sectioned list and, on a tap, records the chosen model and moves
 * to the request flow. Both view models come from the activity's store, so the selection and the
 * request event are shared with other screens of the same activity. The adapter is built lazily
 * from the catalog view model's loaded models, filtered through a HomeFilter, with two section
 * headers whose titles come from string resources.
 */
package com.quarotec.client.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import app.res.drawable.getFragmentString
import app.binding.list.LambdaSectionCallback
import app.binding.list.SectionedBindingAdapter
import app.home.navigation.HomeFilter
import app.home.navigation.ModelIdMapper
import app.home.navigation.ModelsFragmentArgs
import app.account.AccountViewModel
import app.util.navigate
import app.util.reselect
import app.util.setValueUnlessEqual
import app.util.viewLazy
import app.catalog.CatalogViewModel
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.Model
import com.github.fennoza.android.fragment.BaseFragment

class ModelsFragment : BaseFragment(), ModelsAdapterFactory {

  /**
   * Satisfies ModelsAdapterFactory by handing back this fragment itself.
   */
  override val fragment get() = this

  private val modelsViewModel by createViewModelLazy(CatalogViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflateBindingLayout(R.layout.fragment_models, container, false) {
      // 9 is the data-binding variable id of the view model
      it.setVariable(9, modelsViewModel)
    }
  }

  val navArgs: ModelsFragmentArgs by navArgs()

  private val requestViewModel by createViewModelLazy(AccountViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

  /**
   * Order matters: the model is stored and the event fired before navigating, so the request
   * screen, which reads the same activity-scoped view models, finds both already set.
   */
  private val modelClickHandler = LambdaSectionCallback<Model> { model ->
    modelsViewModel.selectedModel.setValueUnlessEqual(model)
    requestViewModel.requestEvent.call()
    navigate(R.id.action_modelsFragment_to_nav_graph_request)
  }

  val sectionAdapter = viewLazy {
    with(modelsViewModel) {
      SectionedBindingAdapter(
        viewLifecycleOwner,
        R.layout.item_model,
        modelsViewModel.loadModels()
          .reselect(viewLifecycleOwner, HomeFilter(this@ModelsFragment)),
        32,
        modelClickHandler,
        // keys are data-binding variable ids
        bindingVars = mapOf(
          9 to modelsViewModel,
          42 to navArgs.showGroups
        ),
        itemIdProvider = ModelIdMapper,
        sectionHeaderLayoutId = R.layout.item_model_section_header,
        sectionBindingVars = listOf(R.string.popular, R.string.all).mapIndexed {
          // Yields one map per header: index 0 with the popular title and index 1 with the all
          // title, in list order.
          index, titleRes ->
          mapOf(
            22 to index,
            43 to getFragmentString(titleRes)
          )
        }
      )
    }
  }
}
