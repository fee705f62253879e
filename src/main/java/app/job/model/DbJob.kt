/*
 * Holds one job as a single flat record, with the job's site, customer and snow contractor spread
 * into prefixed scalar fields instead of nested objects. DbJobMapper converts it to and from the
 * nested Job model.
 */
package app.job.model

import app.model.Area
import app.model.GeoPoint
import app.model.ProductType
import app.model.SiteHazard
import app.model.SiteOpeningHours
import org.joda.time.DateTime

/**
 * Only id is required. Every other field has a default, mostly null, while emergency and
 * outstandingSync default to false and isMainJob to true, so a record built from partial data
 * still constructs.
 */
data class DbJob(
        val id: Long,
        val date: DateTime? = null,
        val emergency: Boolean = false,
        val type: String? = null,
        val siteId: Long? = null,
        val siteName: String? = null,
        val siteLat: Double? = null,
        val siteLng: Double? = null,
        val siteStreet: String? = null,
        val siteNotes: String? = null,
        val siteSaltRequired: Int? = null,
        val areas: List<Area>? = null,
        val siteImagesRequired: Int? = null,
        val siteDisablePhoto: Boolean? = null,
        val siteGeofenceRadiusMetres: Int? = null,
        val customerId: Long? = null,
        val customerName: String? = null,
        val geopointAreas: List<List<GeoPoint>>? = null,
        val outstandingSync: Boolean = false,
        val openingHours: SiteOpeningHours? = null,
        val mapUrls: String? = null,
        val padlockCode: String? = null,
        val siteWhiteLabel: Boolean? = null,
        val siteSnowContractorName: String? = null,
        val siteSnowContractorPhoneNumbers: String? = null,
        val productType: ProductType? = null,
        val productQuantity: Int? = null,
        val imagesRequired: Int? = null,
        val isMainJob: Boolean = true,
        val applicationRate: Long? = null,
        val siteHazards: List<SiteHazard>? = null
)
