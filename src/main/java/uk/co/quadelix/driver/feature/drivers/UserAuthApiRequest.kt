/*
 * Gson body for the auth call, with the date of birth sent under the key dob.
 */
package uk.co.quadelix.driver.feature.drivers

import com.google.gson.annotations.SerializedName

data class UserAuthApiRequest(
    @SerializedName("pin") val pin: String,
    @SerializedName("dob") val dateOfBirth: String
)
