/*
 * Subclasses the library's EnvelopedJsonAdapter and adds nothing, so it can be used from this
 * package.
 */
package com.quarotec.client.retrofit.adapter

class EnvelopedJsonAdapter : com.github.fennoza.android.moshi.EnvelopedJsonAdapter()
