/*
 * Gson-mapped record of whether the area with this id was checked, plus an optional message.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiAreaChecked(
    @SerializedName("id")
    val id: Long,
    @SerializedName("checked")
    val checked: Boolean,
    @SerializedName("message")
    val message: String? = null
)
