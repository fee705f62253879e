package uk.co.quadelix.backend.api.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * message defaults to null; id and checked have no default.
 */
data class ApiAreaChecked(
    @JsonField("id")
    val id: Long,
    @JsonField("checked")
    val checked: Boolean,
    @JsonField("message")
    val message: String? = null
)
