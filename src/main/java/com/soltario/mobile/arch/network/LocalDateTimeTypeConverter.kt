/*
 * Lets Gson read and write Joda LocalDateTime values as JSON strings, using a different format in
 * each direction.
 */
package com.soltario.mobile.arch.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

class LocalDateTimeTypeConverter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime {
        // A new formatter is built on each call. The input must carry a numeric zone offset after
        // the seconds, which Joda parses and then ignores, keeping only the local fields.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseLocalDateTime(json.asString)
    }

    override fun serialize(
        src: LocalDateTime,
        srcType: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Joda's toString writes ISO form with milliseconds and no offset.
        return JsonPrimitive(src.toString())
    }
}
