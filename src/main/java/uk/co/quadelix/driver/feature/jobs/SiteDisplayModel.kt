/*
 * Holds one site's display data: its distance, whether it lies within the radius, and its jobs.
 */
package uk.co.quadelix.driver.feature.jobs

data class SiteDisplayModel(
  val id: Long,
  val siteName: String,
  val siteAddress: String,
  val customerName: String,
  val isWhiteLabel: Boolean,
  val distance: Double,
  val withinRadius: Boolean,
  val jobs: List<JobDisplayModel>
)
