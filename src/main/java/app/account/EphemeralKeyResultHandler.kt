/*
 * On success, turns the returned StripeEphemeralKey back into a JSON string with Moshi and hands
 * it to onResult. On error, it sends the error to the order view model's errorEvent and does not
 * call onResult. Loading is cleared in both cases.
 */
package app.account

import app.util.CommonUtils.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.github.fennoza.android.stripe.model.StripeEphemeralKey
import com.squareup.moshi.Moshi

class EphemeralKeyResultHandler(
    private val viewModel: OrderViewModel,
    private val onResult: (String) -> Unit,
) : (RetrofitResult<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: RetrofitResult<*>) {
        setValueUnlessEqual(viewModel.loading, false)

        when (response) {
            is RetrofitResult.Success<*> -> {
                // A new Moshi with the reflection-based KotlinJsonAdapterFactory is built on every
                // success, and its adapter is taken for the StripeEphemeralKey class.
                val json = StripeEphemeralKey::class.java.let { clazz ->
                    val moshiBuilder = Moshi.Builder()
                    moshiBuilder.add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                    val moshi = moshiBuilder.build()
                    val adapter = moshi.adapter(clazz)
                    adapter.toJson(response.data as StripeEphemeralKey)
                }

                onResult(json)
            }

            is RetrofitResult.Error -> {
                viewModel.errorEvent.setValue(response)
            }
        }
    }
}
