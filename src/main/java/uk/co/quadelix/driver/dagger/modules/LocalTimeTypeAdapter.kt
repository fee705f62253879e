/*
 * Converts Joda LocalTime to and from four-digit JSON strings, hours then minutes, so one Gson
 * adapter handles both reading and writing.
 */
package uk.co.quadelix.driver.dagger.modules

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class LocalTimeTypeAdapter : JsonDeserializer<LocalTime>, JsonSerializer<LocalTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalTime {
        // With the HHmm pattern, "0930" parses to 09:30; text in any other form makes Joda throw.
        return LocalTime.parse(json.asString, DateTimeFormat.forPattern("HHmm"))
    }

    override fun serialize(src: LocalTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Writes the same pattern, so round trips match: 17:05 becomes "1705", with seconds
        // dropped.
        return JsonPrimitive(src.toString("HHmm"))
    }
}
