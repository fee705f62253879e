/*
 * Gson-mapped wrapper holding a single id read from id.
 */
package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName

data class ApiId(
    @SerializedName("id")
    val id: Long
)
