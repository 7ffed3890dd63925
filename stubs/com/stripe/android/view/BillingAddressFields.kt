// Stand-in for the Stripe Android SDK's BillingAddressFields, billing service: no payment service
// is reachable here. Only the value the app passes.
package com.stripe.android.view

enum class BillingAddressFields { None }
