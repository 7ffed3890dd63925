package app.media.image

/**
 * toString() gives the MIME type, not the constant name. extension includes the leading dot.
 */
enum class ImageFormat(val extension: String) {
    JPEG(".jpg") {
        override fun toString(): String {
            return "image/jpeg"
        }
    },
    PNG(".png") {
        override fun toString(): String {
            return "image/png"
        }
    },
    WEBP(".webp") {
        override fun toString(): String {
            return "image/webp"
        }
    },
    WILDCARD("") {
        override fun toString(): String {
            return "image/*"
        }
    };
}
