package app.converters

import androidx.room.TypeConverter
import app.model.GeoPoint
import com.google.gson.Gson

object GeoPointGridJsonConverter {

    /**
     * Converts a [String] into a [List] of a [List] of [GeoPoint]s
     * @param value the [String]
     * @return the [List] of a [List] of [GeoPoint]s
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): List<List<GeoPoint>>? = if (value.isNotBlank()) {
        // Gson builds nested arrays for this type, so both the outer and each inner array are
        // copied into lists.
        Gson().fromJson(value, Array<Array<GeoPoint>>::class.java).map { it.toList() }.toList()
    } else {
        // Blank text reads as null, matching toJson, which stores a null grid as an empty string.
        null
    }

    /**
     * Converts a [List] of a [List] of [GeoPoint]s into a [String]
     * @param list the [List] of a [List] of [GeoPoint]s
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(list: List<List<GeoPoint>>?): String = list?.let { Gson().toJson(list) } ?: ""
}
