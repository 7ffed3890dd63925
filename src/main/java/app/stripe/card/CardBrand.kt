/*
 * Gives each card brand a display title and an icon resource id, with a lookup from the
 * lower-cased title.
 */
package app.stripe.card

import app.res.drawable.DrawableIds

enum class CardBrand(val title: String, val iconResId: Int) {
    AMERICAN_EXPRESS("American Express", DrawableIds.stripe_card_amex),
    AMERICAN_EXPRESS_2("amex", DrawableIds.stripe_card_amex),
    DINERS_CLUB("Diners Club", DrawableIds.stripe_card_diners),
    DISCOVER("Discover", DrawableIds.stripe_card_discover),
    JCB("JCB", DrawableIds.stripe_card_jcb),
    MASTERCARD("MasterCard", DrawableIds.stripe_card_mastercard),
    UNIONPAY("UnionPay", DrawableIds.stripe_card_unionpay_en),
    UNKNOWN("Unknown", DrawableIds.stripe_card_unknown),
    VISA("Visa", DrawableIds.stripe_card_visa);

    companion object {
        /**
         * Keys are lower-cased titles, so both "american express" and "amex" find an American
         * Express entry. Callers must pass a lower-cased name, and an unknown name returns null.
         */
        val cardsByName = CardBrand.values().associateBy { it.title.toLowerCase() }
    }
}
