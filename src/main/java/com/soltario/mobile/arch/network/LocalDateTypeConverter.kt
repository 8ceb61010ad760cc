/*
 * Lets Gson read and write Joda LocalDate values as plain ISO date strings.
 */
package com.soltario.mobile.arch.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDate
import java.lang.reflect.Type

class LocalDateTypeConverter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): LocalDate {
        // The LocalDate(Object) constructor parses an ISO date such as yyyy-MM-dd and throws
        // IllegalArgumentException on malformed text. Serialization writes the same yyyy-MM-dd
        // form back, so values round-trip.
        return LocalDate(json.asString)
    }

    override fun serialize(src: LocalDate, srcType: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.toString())
    }
}
