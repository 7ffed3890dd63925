/*
 * Lists the log entries of the request held by the shared AccountViewModel and inflates the bound
 * logs layout with that view model. The adapter is built lazily from requestEvent's current logs,
 * using an empty list when logs is null.
 */
package com.quarotec.client.fragment.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.account.AccountViewModel
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import app.binding.list.BindingListAdapter

class RequestLogsFragment : BaseFragment() {

    private val viewModel by activityViewModels<AccountViewModel>()

    // 26 is the binding variable id of each log item
    val logsAdapter = lazy {
        // The MutableLiveData is created around the logs at first access, and nothing here updates
        // it afterwards. Because of viewLifecycleOwner, first access must happen while a view
        // exists. requestEvent must hold a request, or value!! throws.
        BindingListAdapter(
            viewLifecycleOwner, R.layout.item_request_log,
            MutableLiveData(viewModel.requestEvent.value!!.logs ?: emptyList()), 26
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBindingLayout(R.layout.fragment_request_logs, container, attachToRoot = false) {
            // 27 is the binding variable id of the view model
            it.setVariable(27, viewModel)
        }
    }

    fun onPostResume() {}

    override fun onPause() {
        super.onPause()
    }
}
