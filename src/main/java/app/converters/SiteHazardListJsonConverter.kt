/*
 * Stores a SiteHazard list in one Room column as a JSON array. Reading never throws: blank, null
 * or unparsable text all give an empty list, so a stored null list comes back empty rather than
 * null. Each call builds its own Gson.
 */
package app.converters

import androidx.room.TypeConverter
import app.model.SiteHazard
import com.google.gson.Gson

object SiteHazardListJsonConverter {

    /**
     * Converts a [String] into a [List] of [SiteHazard]s
     * @param value the [String]
     * @return the [List] of [SiteHazard]s
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): List<SiteHazard> = try {
        // Blank text reads as an empty list. The text null from toJson(null) makes toList throw,
        // so it also reads back as empty.
        if (value.isNotBlank()) Gson().fromJson(value, Array<SiteHazard>::class.java).toList() else emptyList()
    } catch (exception: Exception) {
        // Malformed stored text reads as an empty list instead of failing the read.
        emptyList()
    }

    /**
     * Converts a [List] of [SiteHazard]s into a [String]
     * @param list the [List]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(list: List<SiteHazard>?): String = Gson().toJson(list)
}
