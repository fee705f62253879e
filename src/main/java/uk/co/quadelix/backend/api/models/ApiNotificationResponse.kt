/*
 * Gson wrapper whose "data" array holds the notification entries.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiNotificationResponse(
    @SerializedName("data") val data: List<ApiNotification>
)
