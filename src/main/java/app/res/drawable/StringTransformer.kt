package app.res.drawable

object StringTransformer : ((String) -> (String)) {
    /**
     * Exposes the transformation as a (String) -> String function value.
     */
    override fun invoke(str: String): String {
        return j.a0.h.a(str)
    }
}
