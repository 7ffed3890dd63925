/*
 * Converts a JSON object with string keys identity, room and token to and from TwilioToken,
 * renaming identity to the id property. One shared String adapter serves all three fields.
 * fromJson gathers values into nullable locals while scanning keys and ignores unknown ones. It
 * constructs the token only after the object closes with every field present, and toJson emits the
 * three keys in the same fixed order.
 */
package com.github.fennoza.android.twilio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TwilioTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwilioToken>() {
    /**
     * Positions follow this order: identity is 0, room is 1, token is 2 and anything else is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "room", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(TwilioToken)"

    override fun fromJson(reader: JsonReader): TwilioToken {
        var id: String? = null
        var room: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails here and names both the property id and the JSON key
                    // identity; a duplicate key keeps the last value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "identity", reader)
                }
                1 -> {
                    room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room", reader)
                }
                2 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown structured
                    // fields do not throw the loop out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw here, after the full object is read, so {"room":"a","token":"b"}
        // fails on id.
        return TwilioToken(
            id = id ?: throw Util.missingProperty("id", "identity", reader),
            room = room ?: throw Util.missingProperty("room", "room", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TwilioToken?) {
        if (value == null) {
            // Only non-null tokens can be written; callers that need null must wrap the adapter
            // with nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        stringAdapter.toJson(writer, value.id)
        writer.name("room")
        stringAdapter.toJson(writer, value.room)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
