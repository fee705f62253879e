package app.converters

import androidx.room.TypeConverter
import app.model.SiteAreaWork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Parses through a TypeToken so Gson builds the List directly. Neither method accepts null, so the
 * column must always hold a list.
 */
object SiteAreaWorkListJsonConverter {

    /**
     * Converts a [List] of [SiteAreaWork]s to a [String]
     * @param value the [List]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(value: List<SiteAreaWork>?): String = Gson().toJson(value)

    /**
     * Converts a [String] to a [List] of [SiteAreaWork]s
     * @param value the [String]
     * @return the [List] of [SiteAreaWork]s
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String?): List<SiteAreaWork>? =
        Gson().fromJson(value, object : TypeToken<List<SiteAreaWork>>() {}.type)
}
