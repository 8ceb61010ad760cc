/*
 * Lets Gson read and write Joda LocalTime values as ISO time strings.
 */
package com.soltario.mobile.arch.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalTime
import java.lang.reflect.Type

class LocalTimeTypeConverter : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): LocalTime {
        // The LocalTime(Object) constructor parses ISO time text such as HH:mm or HH:mm:ss.SSS and
        // throws IllegalArgumentException when it is malformed. toString writes HH:mm:ss.SSS.
        return LocalTime(json.asString)
    }

    override fun serialize(src: LocalTime, srcType: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.toString())
    }
}
