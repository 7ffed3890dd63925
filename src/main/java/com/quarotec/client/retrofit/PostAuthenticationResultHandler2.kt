package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.Token

/**
 * Stores the token of a successful authentication before forwarding the result to [onResult].
 */
internal class PostAuthenticationResultHandler(
    private val onResult: (RetrofitResult<Token>) -> Unit,
) : (RetrofitResult<Token>) -> Unit {

    override fun invoke(result: RetrofitResult<Token>) {
        when (result) {
            is RetrofitResult.Success -> {
                // Set before onResult below, so the callback already sees the new token.
                ClientRetrofitService.token = result.data.token
            }
            is RetrofitResult.Error -> { }
        }
        // Both outcomes are forwarded; an Error leaves the stored token unchanged.
        onResult(result)
    }
}
