/*
 * Serializable permission flags for a driver; issuing defaults to false.
 */
package uk.co.quadelix.driver.feature.drivers

import java.io.Serializable

data class DriverPermissions(val canIssueDordeVioWork: Boolean = false) : Serializable
