package app.json.moshi.adapters.factory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type

/**
 * Enums by their @Json names; a value the app doesn't know reads as null instead of failing.
 */
class EnumJsonAdapterFactory : JsonAdapter.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || !raw.isEnum) return null
        return EnumJsonAdapter.create(raw as Class<out Enum<*>>).withUnknownFallback(null).nullSafe()
    }
}
