package uk.co.quadelix.backend.api.models

import json.JsonField

/**
 * Jobs are read from the "data" key; jobs defaults to an empty list.
 */
data class ApiJobsResponse(
    @JsonField("data")
    val jobs: List<ApiJob> = emptyList()
)
