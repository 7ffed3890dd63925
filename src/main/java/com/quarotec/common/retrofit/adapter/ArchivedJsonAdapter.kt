/*
 * Reads fields marked with the Archived qualifier for four model types and refuses to write them.
 * Each read buffers the whole JSON value and passes it to the type's normal delegate adapter, so
 * the qualifier changes nothing about parsing. Moshi pairs each method with its type and qualifier
 * once this object is added to a Moshi builder.
 */
package com.quarotec.common.retrofit.adapter

import com.quarotec.common.retrofit.model.DiscountCode
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.model.RequestImage
import com.quarotec.common.retrofit.model.ServiceLevel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Archived 애노테이션을 위한 어댑터 클래스 (읽기 전용)
 */
@Suppress("PrivatePropertyName", "FunctionName", "unused")
class ArchivedJsonAdapter {

    /**
     * readJsonValue consumes the whole value as maps and lists, and the delegate then builds the
     * DiscountCode from it; if the delegate yields null, the !! throws NullPointerException.
     */
    @Archived @FromJson
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<DiscountCode>): DiscountCode
        = delegate.fromJsonValue(reader.readJsonValue())!!

    /**
     * Serializing an Archived DiscountCode always ends here with UnsupportedOperationException, so
     * these values are read-only.
     */
    @ToJson
    fun toJson(@Archived value: DiscountCode): String
        = throw UnsupportedOperationException()

    /**
     * Same buffered read through the delegate, for Plan.
     */
    @Archived @FromJson
    fun fromJsonPlan(reader: JsonReader, delegate: JsonAdapter<Plan>): Plan
            = delegate.fromJsonValue(reader.readJsonValue())!!

    @ToJson
    fun toJson(@Archived value: Plan): String
            = throw UnsupportedOperationException()

    /**
     * Same buffered read, for ServiceLevel.
     */
    @Archived @FromJson
    fun fromJsonServiceLevel(reader: JsonReader, delegate: JsonAdapter<ServiceLevel>): ServiceLevel
            = delegate.fromJsonValue(reader.readJsonValue())!!

    @ToJson
    fun toJson(@Archived value: ServiceLevel): String
            = throw UnsupportedOperationException()

    /**
     * Same buffered read, for RequestImage.UserComment.
     */
    @Archived @FromJson
    fun fromJsonUserComment(reader: JsonReader, delegate: JsonAdapter<RequestImage.UserComment>): RequestImage.UserComment
            = delegate.fromJsonValue(reader.readJsonValue())!!

    @ToJson
    fun toJson(@Archived value: RequestImage.UserComment): String
            = throw UnsupportedOperationException()
}
