/*
 * Gson model of a site report: position, product type and quantity, on-site rep details, visited
 * locations, checked areas, message, and extra drivers by integer id.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep them; health_safety starts
 * true and completed_at starts zero.
 */
data class ApiReport(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("product_quantity") val productQuantity: Int? = null,
    @SerializedName("product_type_id") val productTypeId: Long? = null,
    @SerializedName("rep_on_site") val repPresent: Boolean = false,
    @SerializedName("rep_name") val repName: String? = null,
    @SerializedName("rep_position") val repPosition: String? = null,
    @SerializedName("locations") val locations: List<ApiLocation> = listOf(),
    @SerializedName("message") val message: String? = null,
    @SerializedName("areas_checked") val areas: List<ApiAreaChecked>? = null,
    @SerializedName("health_safety") val healthSafety: Boolean = true,
    @SerializedName("completed_at") val completedAt: Long = 0,
    @SerializedName("expected_photos") val expectedPhotos: Int = 0,
    @SerializedName("additional_drivers") val additionalDrivers: List<Int> = listOf()
)
