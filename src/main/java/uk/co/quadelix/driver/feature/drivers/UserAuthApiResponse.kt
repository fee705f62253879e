/*
 * Gson shape of the auth reply, in which name and permissions are nullable; the repository fills
 * in defaults for them.
 */
package uk.co.quadelix.driver.feature.drivers

import com.google.gson.annotations.SerializedName

data class UserAuthApiResponse(
    @SerializedName("token") val token: String,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("permissions") val permissions: DriverPermissionsData?
)
