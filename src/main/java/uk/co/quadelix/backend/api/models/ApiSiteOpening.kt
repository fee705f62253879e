/*
 * Holds a site's weekly opening times as one ApiOpeningTimes per day, parsed by Gson from a JSON
 * object keyed by capitalised English day names, such as Monday.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

/**
 * All seven days are non-null and have no default value.
 */
data class ApiSiteOpening(
    @SerializedName("Monday")
    val monday: ApiOpeningTimes,
    @SerializedName("Tuesday")
    val tuesday: ApiOpeningTimes,
    @SerializedName("Wednesday")
    val wednesday: ApiOpeningTimes,
    @SerializedName("Thursday")
    val thursday: ApiOpeningTimes,
    @SerializedName("Friday")
    val friday: ApiOpeningTimes,
    @SerializedName("Saturday")
    val saturday: ApiOpeningTimes,
    @SerializedName("Sunday")
    val sunday: ApiOpeningTimes
)
