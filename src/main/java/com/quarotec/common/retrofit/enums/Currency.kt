/*
 * Without Json names, Moshi reads and writes "GBP" and "USD" exactly.
 */
package com.quarotec.common.retrofit.enums

enum class Currency {
    GBP, USD
}
