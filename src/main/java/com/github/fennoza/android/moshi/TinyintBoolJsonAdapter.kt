package com.github.fennoza.android.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Reads a [TinyintBool] field from 0/1 (or true/false) and writes it back as 0/1.
 */
class TinyintBoolJsonAdapter {

    @FromJson @TinyintBool
    fun fromJson(reader: JsonReader): Boolean =
        if (reader.peek() == JsonReader.Token.BOOLEAN) reader.nextBoolean() else reader.nextInt() != 0

    @ToJson
    fun toJson(@TinyintBool value: Boolean): Int = if (value) 1 else 0
}
