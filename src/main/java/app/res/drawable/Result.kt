/*
 * Holds either a successful value or the exception behind a failure.
 */
package app.res.drawable

sealed class Result<out T> {
    class Success<T>(val value: T) : Result<T>()
    class Failure(val exception:Exception) : Result<Nothing>()
}
