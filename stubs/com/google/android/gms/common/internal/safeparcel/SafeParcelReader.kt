// Stand-in for Google Play services' SafeParcelReader.ParseException (not on Maven Central): the
// exception that app.util.CommonUtils' parcel helpers throw.
package com.google.android.gms.common.internal.safeparcel

import android.os.Parcel

class SafeParcelReader {
    class ParseException(message: String, val parcel: Parcel) : RuntimeException(message)
}
