/*
 * Reads and writes StripeEphemeralKey JSON with delegate adapters for each field type. fromJson
 * makes one pass over the object's names, matches each against a fixed options table by index,
 * parses its value with the matching delegate and keeps the result in a nullable local. After the
 * object closes, fromJson builds the key and throws if any field never appeared. toJson writes the
 * seven fields in a fixed order through the same delegates. A null value on either side is
 * rejected rather than passed through.
 */
package com.github.fennoza.android.stripe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StripeEphemeralKeyJsonAdapter(moshi: Moshi) : JsonAdapter<StripeEphemeralKey>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is id and 6 is secret, so
     * reordering this list shifts every field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "object",
            "associated_objects", "created", "expires", "livemode", "secret")

    /**
     * One String delegate serves id, object and secret; the Int delegate below serves both created
     * and expires.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val listOfStripeAssociatedObjectAdapter:
            JsonAdapter<List<StripeAssociatedObject>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, StripeAssociatedObject::class.java), emptySet(),
            "associatedObjects")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "created")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "liveMode")

    /**
     * Each local stays null until its name is seen, which separates "absent" from "present" for
     * the check at the end.
     */
    override fun fromJson(reader: JsonReader): StripeEphemeralKey {
        var id: String? = null
        var obj: String? = null
        var associatedObjects: List<StripeAssociatedObject>? = null
        var created: Int? = null
        var expires: Int? = null
        var liveMode: Boolean? = null
        var secret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 for any name not in options.
            when (reader.selectName(options)) {
            // A JSON null for a present key throws at once, naming both the Kotlin and JSON names;
            // for example, "id": null fails here instead of at construction.
            0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
            1 -> obj = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("obj",
            "object", reader)
            // The list is parsed element by element by Moshi's adapter for StripeAssociatedObject.
            2 -> associatedObjects =
                    listOfStripeAssociatedObjectAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("associatedObjects", "associated_objects", reader)
            3 -> created = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
            4 -> expires = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires",
            "expires", reader)
            5 -> liveMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveMode",
            "livemode", reader)
            6 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret",
            "secret", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are skipped together with their values, so extra fields in the
                // response do not fail parsing.
                reader.skipValue()
            }
            }
        }
        // The object is closed before construction, which leaves the reader positioned after the
        // object even when a missing field then throws.
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch simply overwrites its
        // local. If a key never appears, missingProperty is thrown here.
        return StripeEphemeralKey(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            obj = obj ?: throw Util.missingProperty("obj", "object", reader),
            associatedObjects = associatedObjects ?:
                    throw Util.missingProperty("associatedObjects", "associated_objects", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
            liveMode = liveMode ?: throw Util.missingProperty("liveMode", "livemode", reader),
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader)
        )
    }

    /**
     * Null is refused with a NullPointerException; callers that need null support must wrap the
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StripeEphemeralKey?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written under their JSON names, so obj goes out as "object" and liveMode as
        // "livemode".
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("object")
        stringAdapter.toJson(writer, value.obj)
        writer.name("associated_objects")
        listOfStripeAssociatedObjectAdapter.toJson(writer, value.associatedObjects)
        writer.name("created")
        intAdapter.toJson(writer, value.created)
        writer.name("expires")
        intAdapter.toJson(writer, value.expires)
        writer.name("livemode")
        booleanAdapter.toJson(writer, value.liveMode)
        writer.name("secret")
        stringAdapter.toJson(writer, value.secret)
        writer.endObject()
    }

    override fun toString(): String {
        // This label identifies the adapter in debug output.
        return "GeneratedJsonAdapter(StripeEphemeralKey)"
    }
}
