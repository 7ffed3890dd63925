/*
 * Capitalizes a string's first character when invoked as a function.
 */
package app.res.drawable

object StringTransformer : ((String) -> (String)) {
    override fun invoke(str: String): String {
        return str.capitalize()
    }
}
