/*
 * Converts a JSON object with client_secret and transaction keys to and from StripePaymentIntent.
 * fromJson reads the object's keys once, matching each against the options table to pick a field
 * adapter. It keeps the results in nullable locals and builds the object only after endObject,
 * once both fields are set. toJson writes the two keys in a fixed order through the same adapters.
 */
package com.github.fennoza.android.stripe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripePaymentIntentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripePaymentIntent>() {
    /**
     * selectName returns the position in this list, so client_secret gives 0, transaction gives 1
     * and any other key gives -1; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "transaction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    /**
     * With Any as the target, Moshi yields plain Map, List, String, Double or Boolean values, so
     * nested transaction contents stay untyped.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "transaction")

    override fun toString(): String = "GeneratedJsonAdapter(StripePaymentIntent)"

    override fun fromJson(reader: JsonReader): StripePaymentIntent {
        var clientSecret: String? = null
        var transaction: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, while a repeated key simply overwrites
                    // the earlier value.
                    clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret",
                        "client_secret", reader)
                }
                1 -> {
                    transaction = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transaction",
                        "transaction", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws here; for example
        // {"client_secret":"x"} fails on transaction.
        return StripePaymentIntent(
            clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
            transaction = transaction ?: throw Util.missingProperty("transaction", "transaction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StripePaymentIntent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.name("transaction")
        anyAdapter.toJson(writer, value.transaction)
        writer.endObject()
    }
}
