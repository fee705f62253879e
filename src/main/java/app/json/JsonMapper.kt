/*
 * Builds one Gson whose DateTime and LocalTime fields go through the app's two type adapters;
 * every other type uses Gson's default mapping.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.joda.time.LocalTime
import uk.co.quadelix.driver.dagger.modules.DateTimeTypeAdapter
import uk.co.quadelix.driver.dagger.modules.LocalTimeTypeAdapter

/**
 * The JSON of the backend: times as epoch seconds, opening hours as "HHmm".
 */
class JsonMapper {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter())
        .create()
}
