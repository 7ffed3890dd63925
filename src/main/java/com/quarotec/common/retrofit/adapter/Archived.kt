package com.quarotec.common.retrofit.adapter

import com.squareup.moshi.JsonQualifier

/**
 * 아카이브되었음을 나타내는 애노테이션
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Archived
