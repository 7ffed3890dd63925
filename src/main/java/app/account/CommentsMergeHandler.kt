/*
 * Callback for a further page of listing comments. It clears loading and runs onDone before it
 * looks at the result, then either records the page and merges its comments or reports the error.
 */
package app.account

import app.util.CommonUtils.setValueUnlessEqual
import com.quarotec.client.retrofit.model.ListingComment
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.PaginatedResponse

// Merges newly fetched comments into the already loaded ones, dropping duplicate ids
// and sorting by creation date.
class CommentsMergeHandler(
    private val listingViewModel: ListingViewModel,
    private val onDone: (() -> Unit)?,
) : (RetrofitResult<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: RetrofitResult<*>) {
        setValueUnlessEqual(listingViewModel.loading, false)
        onDone?.invoke()

        when (response) {
            is RetrofitResult.Success<*> -> {
                setValueUnlessEqual(listingViewModel.commentsPage, response.data as PaginatedResponse<ListingComment>)
                val comments = listingViewModel.comments

                // Loaded comments come first, so distinctBy keeps the loaded copy when an id
                // repeats: loaded ids [1, 2] plus page [2, 3] give [1, 2, 3]. comments must
                // already hold a list, or !! throws.
                val list1 = (comments.value!! + (response.data as PaginatedResponse<ListingComment>).data)
                val list2 = list1.distinctBy { it.id }

                setValueUnlessEqual(comments, list2.sortedWith(ListingCommentOrderComparator()))
            }

            is RetrofitResult.Error -> {
                listingViewModel.errors.setValue(response)
            }
        }
    }
}
