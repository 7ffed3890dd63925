/*
 * Keeps the state of one listing request screen and loads its parts through ClientRetrofitService:
 * the listing, its comments, pages of listing requests and a check request total. Each network
 * load sets the shared loading flag before the call and clears it first thing in its callback.
 * Success data is cast to the expected response type and written to its LiveData, and errors go to
 * errors. loadListing and loadComments read the id from listing, so listing must hold a value
 * before either runs. loadRequestsPage replaces requests, while appendRequestsPage extends it from
 * the current size.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.binding.list.TrackedLiveData
import app.util.CommonUtils
import app.util.CommonUtils.setValueUnlessEqual
import app.util.CommonUtils.updateValue
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.client.retrofit.model.ListingComment
import com.quarotec.client.retrofit.model.ListingRequest
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.PaginatedResponse
import com.quarotec.common.retrofit.response.TotalResponse

class ListingViewModel(private val state: SavedStateHandle) : ViewModel() {
    val errors: TrackedLiveData<RetrofitResult.Error> = TrackedLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds the count from the last successful loadCheckRequestTotal.
     */
    val total: TrackedLiveData<Int> = TrackedLiveData()

    /**
     * Backed by the SavedStateHandle under the key "listing". Its id is the one that loadListing
     * and loadComments send.
     */
    val listing: TrackedLiveData<ListingRequest> = CommonUtils.getResettableLiveData(state, "listing")
    /**
     * Holds the list shown, while requestsPage keeps the most recent page response as it was
     * returned.
     */
    val requests: MutableLiveData<List<ListingRequest>> = MutableLiveData()
    val requestsPage: TrackedLiveData<PaginatedResponse<ListingRequest>> = TrackedLiveData()
    /**
     * Replaced by loadComments and extended by CommentsMergeHandler. It has no value until the
     * first load.
     */
    val comments: MutableLiveData<List<ListingComment>> = MutableLiveData()
    val commentsPage: TrackedLiveData<PaginatedResponse<ListingComment>> = TrackedLiveData()

    fun loadCheckRequestTotal() {
        setValueUnlessEqual(loading, true)

        val callback = { response: RetrofitResult<*> ->
            setValueUnlessEqual(loading, false)

            when (response) {
                is RetrofitResult.Success<*> -> {
                    // Success data must be a TotalResponse, and only its total is kept.
                    setValueUnlessEqual(total, (response.data as TotalResponse).total)
                }

                is RetrofitResult.Error -> {
                    errors.setValue(response)
                }
            }
        }

        ClientRetrofitService.getCheckRequestTotal(callback)
    }

    fun loadListing() {
        setValueUnlessEqual(loading, true)

        val callback = { response: RetrofitResult<*> ->
            setValueUnlessEqual(loading, false)

            when (response) {
                is RetrofitResult.Success<*> -> {
                    setValueUnlessEqual(listing, response.data as ListingRequest)
                }

                is RetrofitResult.Error -> {
                    errors.setValue(response)
                }
            }
        }

        // listing must hold a value here, or !! throws.
        ClientRetrofitService.getListingRequest(listing.value!!.id, callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadComments(onDone: (() -> Unit)?) {
        setValueUnlessEqual(loading, true)

        val callback = { response: RetrofitResult<*> ->
            setValueUnlessEqual(loading, false)
            onDone?.invoke()

            when (response) {
                is RetrofitResult.Success<*> -> {
                    setValueUnlessEqual(commentsPage, response.data as PaginatedResponse<ListingComment>)
                    // sortedWith is stable, so comments with equal createdAt keep the order the
                    // server sent.
                    setValueUnlessEqual(comments, (response.data as PaginatedResponse<ListingComment>).data.sortedWith(ListingCommentDateComparator()))
                }

                is RetrofitResult.Error -> {
                    errors.setValue(response)
                }
            }
        }

        ClientRetrofitService.getListingRequestComments(listing.value!!.id, callback = callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadRequestsPage(q: String?, brandId: Int?, onCompletion: (() -> Unit)?) {
        // A blank query clears the page and list with no network call. A null query is fetched
        // normally.
        if (q?.isBlank() == true) {
            // A query such as "  " takes this path. loading is left as it is, and onCompletion
            // still fires, so callers get a completion on both paths.
            requestsPage.flushPending()
            setValueUnlessEqual(requests, emptyList())

            onCompletion?.invoke()

            return
        }

        setValueUnlessEqual(loading, true)

        val callback = { response: RetrofitResult<*> ->
            setValueUnlessEqual(loading, false)
            onCompletion?.invoke()

            when (response) {
                is RetrofitResult.Success<*> -> {
                    setValueUnlessEqual(requestsPage, response.data as PaginatedResponse<ListingRequest>)

                    // Unlike appendRequestsPage, the new page replaces requests outright instead
                    // of being merged.
                    setValueUnlessEqual(requests, (response.data as PaginatedResponse<ListingRequest>).data)
                }

                is RetrofitResult.Error -> {
                    errors.setValue(response)
                }
            }
        }

        // No offset is passed here, unlike in appendRequestsPage.
        ClientRetrofitService.getListingRequests(q, brandId, callback = callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun appendRequestsPage(q: String?, brandId: Int?, onCompletion: (() -> Unit)?) {
        setValueUnlessEqual(loading, true)

        val callback = { response: RetrofitResult<*> ->
            setValueUnlessEqual(loading, false)
            onCompletion?.invoke()

            when (response) {
                is RetrofitResult.Success<*> -> {
                    setValueUnlessEqual(requestsPage, response.data as PaginatedResponse<ListingRequest>)

                    // RequestsDeduplicator appends the page to the list it is given and keeps the
                    // first entry for each id.
                    updateValue(requests, RequestsDeduplicator(response))
                }

                is RetrofitResult.Error -> {
                    errors.setValue(response)
                }
            }
        }

        // The offset is requests.value?.size: 20 loaded rows ask from offset 20, and with no list
        // yet it is null.
        ClientRetrofitService.getListingRequests(q, brandId, requests.value?.size, callback)
    }
}
