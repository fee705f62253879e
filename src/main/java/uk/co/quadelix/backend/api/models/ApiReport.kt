package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * healthSafety defaults to true but repPresent to false; areas defaults to null, while locations
 * and additionalDrivers default to empty lists.
 */
data class ApiReport(
    @c_2("lat") val lat: Double? = null,
    @c_2("lng") val lng: Double? = null,
    @c_2("product_quantity") val productQuantity: Int? = null,
    @c_2("product_type_id") val productTypeId: Long? = null,
    @c_2("rep_on_site") val repPresent: Boolean = false,
    @c_2("rep_name") val repName: String? = null,
    @c_2("rep_position") val repPosition: String? = null,
    @c_2("locations") val locations: List<ApiLocation> = listOf(),
    @c_2("message") val message: String? = null,
    @c_2("areas_checked") val areas: List<ApiAreaChecked>? = null,
    @c_2("health_safety") val healthSafety: Boolean = true,
    @c_2("completed_at") val completedAt: Long = 0,
    @c_2("expected_photos") val expectedPhotos: Int = 0,
    @c_2("additional_drivers") val additionalDrivers: List<Int> = listOf()
)
