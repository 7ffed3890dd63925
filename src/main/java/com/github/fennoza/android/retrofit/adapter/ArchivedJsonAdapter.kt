/*
 * Moshi adapter that reads a JSONObject by handing the reader to the delegate and rejects a null
 * result with !!; writing always throws.
 */
package com.github.fennoza.android.retrofit.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONObject

class ArchivedJsonAdapter {
    @FromJson fun fromJson(reader: JsonReader, delegate: JsonAdapter<JSONObject>): JSONObject =
        delegate.fromJson(reader)!!

    @ToJson fun toJson(value: JSONObject): String = throw UnsupportedOperationException()
}
