/*
 * Gson model of one job from the backend, with its date as a Joda DateTime and its areas, site and
 * product type nested as other Api models.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Only id and productQuantity lack Kotlin defaults, so code that builds a job must pass just those
 * two; imagesRequired is read from the minimum_required_photos key.
 */
data class ApiJob(
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_main_job")
    val isMainJob: Boolean = false,
    @SerializedName("date")
    val date: DateTime? = null,
    @SerializedName("emergency")
    val emergency: Boolean = false,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("areas")
    val areas: List<ApiSiteArea> = emptyList(),
    @SerializedName("site")
    val site: ApiSite? = null,
    @SerializedName("product_type")
    val productType: ApiProductType? = null,
    @SerializedName("product_quantity")
    val productQuantity: Int,
    @SerializedName("minimum_required_photos")
    val imagesRequired: Int? = null,
    @SerializedName("application_rate")
    val applicationRate: Long? = null
)
