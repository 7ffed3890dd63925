/*
 * Moshi calls create for each type it needs an adapter for. Only types carrying Enveloped get the
 * wrapping adapter, and that adapter hands the inner value to the adapter for the same type
 * without the qualifier.
 */
package com.github.fennoza.android.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Unwraps a value marked [Enveloped] from its `{"data": value}` envelope (and wraps it on write).
 */
open class EnvelopedJsonAdapter : JsonAdapter.Factory {

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Enveloped

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null for unmarked types lets Moshi try the other factories; the delegate is
        // looked up with rest, which lacks Enveloped, so the lookup does not come back to this
        // factory.
        val rest = Types.nextAnnotations(annotations, Enveloped::class.java) ?: return null
        val delegate = moshi.adapter<Any?>(type, rest)
        return object : JsonAdapter<Any?>() {
            override fun fromJson(reader: JsonReader): Any? {
                var value: Any? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Other members are skipped; with no "data" member the result is null, and if
                    // "data" repeats, the last one wins.
                    if (reader.nextName() == "data") value = delegate.fromJson(reader) else reader.skipValue()
                }
                reader.endObject()
                return value
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.beginObject().name("data")
                delegate.toJson(writer, value)
                writer.endObject()
            }
        }
    }
}
