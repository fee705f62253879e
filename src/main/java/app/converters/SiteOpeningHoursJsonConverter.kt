/*
 * Stores one SiteOpeningHours value as JSON text in a Room column, with an empty string standing
 * for null. Both directions build a Gson with LocalTimeTypeAdapter, so writing and reading stay
 * symmetric. Whitespace-only text also reads back as null. Non-blank text is parsed with no
 * fallback, so any Gson error reaches the caller.
 */
package app.converters

import androidx.room.TypeConverter
import app.model.SiteOpeningHours
import com.google.gson.GsonBuilder
import org.joda.time.LocalTime
import uk.co.quadelix.driver.dagger.modules.LocalTimeTypeAdapter

object SiteOpeningHoursJsonConverter {

    /**
     * Converts a [String] into a [SiteOpeningHours]
     * @param value the [String]
     * @return the [SiteOpeningHours]
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): SiteOpeningHours? = if (value.isNotBlank()) {
        // LocalTimeTypeAdapter is registered on both paths so LocalTime fields read back in the
        // format they were written.
        GsonBuilder()
            .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter())
            .create()
            .fromJson(value, SiteOpeningHours::class.java)
    } else null

    /**
     * Converts a [SiteOpeningHours] into a [String]
     * @param siteOpeningHours the [SiteOpeningHours]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(siteOpeningHours: SiteOpeningHours?): String = siteOpeningHours?.let {
        // A null value is stored as an empty string, which fromJson maps back to null.
        GsonBuilder()
            .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter())
            .create()
            .toJson(siteOpeningHours)
    } ?: ""
}
