/*
 * Stores Joda DateTime values as ISO-8601 text for Room and parses them back. Null stays null in
 * both directions.
 */
package app.converters

import androidx.room.TypeConverter
import org.joda.time.DateTime

object DateConverter {

    @TypeConverter
    @JvmStatic
    fun toJson(date: DateTime?): String? = date?.toString()

    @TypeConverter
    @JvmStatic
    fun fromJson(value: String?): DateTime? = value?.let { DateTime.parse(it) }
}
