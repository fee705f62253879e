/*
 * One day's opening and closing times as Joda LocalTime values, either possibly null.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

import org.joda.time.LocalTime

data class ApiOpeningTimes(
    @SerializedName("opens_at") val openingTime: LocalTime?,
    @SerializedName("closes_at") val closingTime: LocalTime?,
)
