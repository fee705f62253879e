/*
 * Gson model of one snow site as received from the API. Each JSON key maps to a nullable field
 * that defaults to null, so any key missing from the payload leaves its field null for callers to
 * handle.
 */
package uk.co.quadelix.driver.feature.dordevio

import com.google.gson.annotations.SerializedName
import uk.co.quadelix.backend.api.models.ApiCustomer

data class ApiSnowSite (
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("latitude")
    val lat: Double? = null,

    @SerializedName("longitude")
    val lng: Double? = null,

    @SerializedName("customer")
    val customer: ApiCustomer? = null,

    @SerializedName("geofence_radius")
    val geofenceRadiusMetres: Int? = null,

    @SerializedName("can_issue_snow_work")
    val canIssueSnowWork: Boolean? = null
)
