/*
 * Holds the sites listed under the response's data key, an empty list by default.
 */
package uk.co.quadelix.driver.feature.dordevio

import com.google.gson.annotations.SerializedName

data class SnowSitesResponse(
    @SerializedName("data") val sites: List<ApiSnowSite>? = listOf()
)
