/*
 * Holds an auth token with the driver's id, name and permissions.
 */
package uk.co.quadelix.driver.feature.drivers

data class AuthResponseDataModel(
    val token: String,
    val id: String,
    val name: String,
    val permissions: DriverPermissions
)
