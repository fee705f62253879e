/*
 * Request body that Gson serializes with the site ids under the JSON key sites.
 */
package uk.co.quadelix.driver.feature.dordevio

import com.google.gson.annotations.SerializedName

data class CreateSnowJobsRequest(

    @field:SerializedName("sites")
    val sitesIds: List<Long>,
)
