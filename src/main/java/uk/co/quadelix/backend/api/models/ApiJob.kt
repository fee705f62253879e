package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField
import org.joda.time.DateTime

/**
 * Only id and productQuantity lack defaults, so both must be supplied; areas default to empty,
 * flags to false, the rest to null.
 */
data class ApiJob(
    @JsonField("id")
    val id: Long,
    @JsonField("is_main_job")
    val isMainJob: Boolean = false,
    @JsonField("date")
    val date: DateTime? = null,
    @JsonField("emergency")
    val emergency: Boolean = false,
    @JsonField("type")
    val type: String? = null,
    @JsonField("areas")
    val areas: List<ApiSiteArea> = emptyList(),
    @JsonField("site")
    val site: ApiSite? = null,
    @JsonField("product_type")
    val productType: ApiProductType? = null,
    @JsonField("product_quantity")
    val productQuantity: Int,
    @JsonField("minimum_required_photos")
    val imagesRequired: Int? = null,
    @JsonField("application_rate")
    val applicationRate: Long? = null
)
