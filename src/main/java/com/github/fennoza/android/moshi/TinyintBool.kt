package com.github.fennoza.android.moshi

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Boolean that the server sends as a MySQL tinyint(1): 0 or 1.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TinyintBool
