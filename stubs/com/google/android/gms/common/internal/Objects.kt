// Stand-in for Google Play services' Objects.toStringHelper (not on Maven Central): only what
// app.util.CommonUtils.describe calls.
package com.google.android.gms.common.internal

object Objects {
    @JvmStatic
    fun toStringHelper(instance: Any?) = ToStringHelper(instance)

    class ToStringHelper(val instance: Any?)
}
