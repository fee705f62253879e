package app.converters

import androidx.room.TypeConverter
import app.model.Location2
import com.google.gson.Gson

/**
 * Reads a JSON array of Location2. toJson writes a null list as the JSON literal null rather than
 * an empty string.
 */
object ItemListJsonConverter {

    /**
     * Converts a [String] into a [List] of [Location2]s
     * @param value the [String]
     * @return the [List] of [Location2]s
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): List<Location2> = Gson().fromJson(value, Array<Location2>::class.java).toList()

    /**
     * Converts a [List] of [Location2]s into a [String]
     * @param list the [List]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(list: List<Location2>?): String = Gson().toJson(list)
}
