/*
 * Converts jobs in both directions between the nested Job model and the flat DbJob record. toJob
 * rebuilds the Site, Customer and SnowContractor objects from DbJob's prefixed fields. toDbJob
 * reads them back out through null-safe calls, so a Job with no site yields null for every site,
 * customer and contractor field. Each string list is packed into one delimited string. The two
 * functions share no state and can be called in any order.
 */
package app.job.model

import app.model.Customer
import app.model.Job
import app.model.Site
import app.model.SnowContractor

object DbJobMapper {
    // Map URLs are stored joined by "|", contractor phone numbers by ","
    @JvmStatic
    fun toJob(job: DbJob): Job =
            Job(id = job.id,
                    date = job.date,
                    emergency = job.emergency,
                    type = job.type,
                    productType = job.productType,
                    productQuantity = job.productQuantity ?: 0,
                    imagesRequired = job.imagesRequired,
                    site = Site(id = job.siteId ?: -1,
                            name = job.siteName,
                            latitude = job.siteLat,
                            longitude = job.siteLng,
                            geofenceRadiusMetres = job.siteGeofenceRadiusMetres,
                            street = job.siteStreet,
                            notes = job.siteNotes,
                            saltRequired = job.siteSaltRequired,
                            customer = Customer(
                                    id = job.customerId ?: -1,
                                    name = job.customerName
                            ),
                            disablePhoto = job.siteDisablePhoto,
                            geoPointAreas = job.geopointAreas,
                            siteOpening = job.openingHours,
                            mapUrls = job.mapUrls?.split("|"),
                            padlockCode = job.padlockCode,
                            isWhitelabel = job.siteWhiteLabel,
                            snowContractor = SnowContractor(
                                    name = job.siteSnowContractorName,
                                    phoneNumbers = job.siteSnowContractorPhoneNumbers?.split(",")
                            ),
                            hazards = job.siteHazards),
                    areas = job.areas ?: emptyList(),
                    isMainJob = job.isMainJob,
                    applicationRate = job.applicationRate
            )

    /**
     * Flattens a Job for storage. siteImagesRequired is always written as null, and
     * outstandingSync is left at its false default. Lists are joined with the same delimiters
     * toJob splits on, so mapUrls [a, b] becomes "a|b" and reads back as [a, b], and phone numbers
     * [1, 2] become "1,2". An entry that itself contains its delimiter comes back split into extra
     * entries.
     */
    @JvmStatic
    fun toDbJob(job: Job): DbJob =
            DbJob(
                    id = job.id,
                    date = job.date,
                    emergency = job.emergency,
                    type = job.type,
                    siteId = job.site?.id,
                    siteName = job.site?.name,
                    siteLat = job.site?.latitude,
                    siteLng = job.site?.longitude,
                    siteStreet = job.site?.street,
                    siteNotes = job.site?.notes,
                    siteSaltRequired = job.site?.saltRequired,
                    areas = job.areas,
                    siteImagesRequired = null,
                    siteDisablePhoto = job.site?.disablePhoto,
                    siteGeofenceRadiusMetres = job.site?.geofenceRadiusMetres,
                    customerId = job.site?.customer?.id,
                    customerName = job.site?.customer?.name,
                    geopointAreas = job.site?.geoPointAreas,
                    openingHours = job.site?.siteOpening,
                    mapUrls = job.site?.mapUrls?.joinToString("|"),
                    padlockCode = job.site?.padlockCode,
                    siteWhiteLabel = job.site?.isWhitelabel,
                    siteSnowContractorName = job.site?.snowContractor?.name,
                    siteSnowContractorPhoneNumbers = job.site?.snowContractor?.phoneNumbers?.joinToString(","),
                    productType = job.productType,
                    productQuantity = job.productQuantity,
                    imagesRequired = job.imagesRequired,
                    isMainJob = job.isMainJob,
                    applicationRate = job.applicationRate,
                    siteHazards = job.site?.hazards
            )
}
