/*
 * Gson-mapped permission payload; the flag stays null when its key is absent.
 */
package uk.co.quadelix.driver.feature.drivers

import com.google.gson.annotations.SerializedName

data class DriverPermissionsData(@SerializedName("issue_snow_clearance_work") val issueDordeVioWork: Boolean?)
