/*
 * Holds state for a check request screen: an error stream, a loading flag that starts at false,
 * and the request itself, which the handlers in this package fill in.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.binding.list.TrackedLiveData
import app.util.CommonUtils
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest

class CheckRequestViewModel(private val state: SavedStateHandle) : ViewModel() {
    val errors: TrackedLiveData<RetrofitResult.Error> = TrackedLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Comes from CommonUtils, bound to the SavedStateHandle under the key "request".
     */
    val checkRequest: TrackedLiveData<CheckRequest> = CommonUtils.getResettableLiveData(state, "request")
}
