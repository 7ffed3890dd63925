package app.picasso

import com.squareup.picasso.Callback

// Neither callback is meant to be reached; both fail with a null dereference.
class EmptyPicassoCallback : Callback {

    override fun onSuccess() {
        // The exception thrown here carries no message and no cause.
        throw NullPointerException()
    }

    /**
     * The exception argument is ignored; the throw happens whatever it is.
     */
    override fun onError(e: Exception?) {
        throw NullPointerException()
    }
}
