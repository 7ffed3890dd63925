/*
 * Wraps a single token string in a plain data holder.
 */
package com.quarotec.common.retrofit.model

data class Token(var token: String)
