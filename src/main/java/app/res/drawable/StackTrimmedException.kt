/*
 * A Throwable whose stack trace is cut down to the frames in an index range. The secondary
 * constructors use 0 until trimAmount, which keeps the first five frames by default.
 */
package app.res.drawable

class StackTrimmedException(indices: IntRange, message: String? = null, cause: Throwable? = null)
    : Throwable(message, cause) {

    init {
        // If the range ends past the captured trace, the trace stays whole. An empty range, such
        // as trimAmount 0 giving last -1, clears it.
        if (indices.last < stackTrace.size)
            super.setStackTrace(
                    (if (indices.isEmpty()) emptyList()
                    else stackTrace.copyOfRange(indices.start, indices.endInclusive + 1).asList()
                            ).toTypedArray())
    }

    constructor(trimAmount: Int = 5, message: String? = null, cause: Throwable? = null) :
            this(0 until trimAmount, message, cause)

    constructor(trimAmount: Int = 5, e: Exception) :
            this(0 until trimAmount, e.message, e)
}
