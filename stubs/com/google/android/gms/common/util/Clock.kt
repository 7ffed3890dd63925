// Stand-in for Google Play services' Clock/DefaultClock (not on Maven Central): only what
// app.util.CommonUtils names (its lazily created shared clock).
package com.google.android.gms.common.util

interface Clock

class DefaultClock : Clock
