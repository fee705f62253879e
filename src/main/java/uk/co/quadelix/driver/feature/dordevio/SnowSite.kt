package uk.co.quadelix.driver.feature.dordevio

import app.model.Customer

/**
 * One site as mapped from the API by DordeVioMapper.mapToJobs.
 */
data class SnowSite(
    val siteId: Long,
    val name: String,
    val street: String,
    val latitude: Double,
    val longitude: Double,
    val customer: Customer,
    val geofenceRadiusMetres: Int,
    val snowWorkCanBeIssued: Boolean
)
