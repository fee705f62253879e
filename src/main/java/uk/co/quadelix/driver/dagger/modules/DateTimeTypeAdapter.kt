/*
 * Gson deserializer that turns a JSON number of epoch seconds into a Joda DateTime set in the
 * Europe/London zone.
 */
package uk.co.quadelix.driver.dagger.modules

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimeTypeAdapter : JsonDeserializer<DateTime> {
    // Values arrive as epoch seconds.
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime {
        // Multiplying by 1000 gives the milliseconds DateTime expects, so 1 becomes 1000 ms; the
        // zone changes only how the instant displays.
        return DateTime(
            json.asLong * 1000,
            DateTimeZone.forID("Europe/London")
        )
    }
}
