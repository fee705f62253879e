package app.converters

import androidx.room.TypeConverter
import app.model.ProductType
import com.google.gson.Gson

object ProductTypeJsonConverter {

    /**
     * Converts a [String] into a [ProductType]
     * @param value the [String]
     * @return the [ProductType]
     */
    @TypeConverter
    @JvmStatic
    fun fromJson(value: String): ProductType? = try {
        // Any parse failure yields null instead of failing the read. The text null, written by
        // toJson(null), makes this cast throw, and the catch turns that back into null.
        Gson().fromJson(value, ProductType::class.java) as ProductType
    } catch (exception: Exception) {
        null
    }

    /**
     * Converts a [ProductType] into a [String]
     * @param productType the [ProductType]
     * @return the [String]
     */
    @TypeConverter
    @JvmStatic
    fun toJson(productType: ProductType?): String = Gson().toJson(productType)
}
