/*
 * Gson-mapped record of a snow contractor's name and their phone numbers.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiSnowContractor(
    @SerializedName("name") val name: String,
    @SerializedName("phone_numbers") val phoneNumbers: List<String>
) {
}
