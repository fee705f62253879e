/*
 * Gson-mapped notification about a site, carrying site and customer names, message text and its
 * creation time as a raw string.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiNotification(
    @SerializedName("id") val id: Long,
    @SerializedName("site_id") val siteId: Long,
    @SerializedName("site_name") val siteName: String,
    @SerializedName("customer_name") val customerName: String,
    @SerializedName("text") val text: String,
    @SerializedName("created_at") val createdAt: String,
)
