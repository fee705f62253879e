package app.converters

import androidx.room.TypeConverter
import app.model.Area
import com.google.gson.Gson

/**
 * Reads a JSON array of Area. toJson writes a null list as the JSON literal null, not an empty
 * string.
 */
object AreaListJsonConverter {

    /**
     * Converts a [String] into a [List] of [Area]s
     * @param value the [String]
     * @return the [List] of [Area]s
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): List<Area> = Gson().fromJson(value, Array<Area>::class.java).toList()

    /**
     * Converts a [List] of [Area]s into a [String]
     * @param list the [List]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(list: List<Area>?): String = Gson().toJson(list)
}
