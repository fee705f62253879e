package uk.co.quadelix.driver.feature.dordevio

import app.model.Customer

/**
 * One site as mapped from the API by DordeVioApiMapper.toSnowSites.
 */
data class SnowSite(
    val id: Long,
    val name: String,
    val street: String,
    val lat: Double,
    val lng: Double,
    val customer: Customer,
    val geofenceRadiusMetres: Int,
    val snowWorkCanBeIssued: Boolean
)
