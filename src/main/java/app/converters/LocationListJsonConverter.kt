package app.converters

import androidx.room.TypeConverter
import app.model.Location
import com.google.gson.Gson

/**
 * Reads a JSON array of Location. toJson writes a null list as the JSON literal null rather than
 * an empty string.
 */
object LocationListJsonConverter {

    /**
     * Converts a [String] into a [List] of [Location]s
     * @param value the [String]
     * @return the [List] of [Location]s
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): List<Location> = Gson().fromJson(value, Array<Location>::class.java).toList()

    /**
     * Converts a [List] of [Location]s into a [String]
     * @param list the [List]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(list: List<Location>?): String = Gson().toJson(list)
}
