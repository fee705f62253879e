/*
 * Answered synchronously by UnderwayController from its current set of sites.
 */
package uk.co.quadelix.driver.feature.tracking

/**
 * Whether a site's positions are being recorded now.
 */
interface TrackingUnderway {
    fun isTracking(siteId: Long): Boolean
}
