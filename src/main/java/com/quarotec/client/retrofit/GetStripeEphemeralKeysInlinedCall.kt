/*
 * Runs a suspending block that yields a Stripe ephemeral key and hands the outcome to a callback
 * on the main dispatcher. Success and failure are each posted with GlobalScope.launch, so execute
 * finishes before the callback does.
 */
package com.quarotec.client.retrofit

import com.github.fennoza.android.stripe.model.StripeEphemeralKey

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient as Callbacks
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class GetStripeEphemeralKeysInlinedCall(
    private val block: suspend CoroutineScope.() -> StripeEphemeralKey?,
    private val onResult: Callbacks.ResultCallback<StripeEphemeralKey>,
    private val t: StackTrimmedException,
) {
    suspend fun execute() {
        try {
            // A null response is reported through the error path.
            val response = coroutineScope { block() }!!
            // The GlobalScope launch outlives the caller's scope, so cancelling the caller does
            // not stop this delivery.
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(response))
            }
        } catch (e: Exception) {
            // A missing key reaches this handler through the NullPointerException from the null
            // check, alongside any other Exception.
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}
