/*
 * Converts between Gson API models and app models, as a stateless object whose methods are exposed
 * to Java as statics. Inbound, jobs, sites, customers, areas, hazards and opening hours are
 * converted into app types, and nested parts are converted through the same helpers. Outbound,
 * reports, locations, hazards and weather are converted into API shapes. Millisecond timestamps
 * are divided down to seconds, and missing coordinates become 0.0.
 */
package uk.co.quadelix.backend.api.models

import app.model.Area
import app.model.Customer
import app.model.GeoPoint
import app.model.Job
import app.model.Location
import app.model.OpeningHours
import app.model.ProductType
import app.model.Report
import app.model.Site
import app.model.SiteHazard
import app.model.SiteOpeningHours
import app.model.SnowContractor
import app.model.WeatherCondition

/**
 * Converts between API models and app models
 */
object ApiModelConverter {

    /**
     * Unwraps the numeric id from its API wrapper.
     */
    @JvmStatic
    fun fromApiModel(id: ApiId): Long =
        id.id

    /**
     * A site is converted only when present. A product type is always built, even when
     * job.productType is null.
     */
    @JvmStatic
    fun fromApiModel(job: ApiJob) =
        Job(
            id = job.id,
            date = job.date,
            emergency = job.emergency,
            type = job.type,
            site = job.site?.let { apiSite -> fromApiSiteModel(apiSite, job.areas) },
            productType = from(job.productType),
            productQuantity = job.productQuantity,
            imagesRequired = job.imagesRequired,
            areas = job.areas.map { apiSiteArea -> fromApiSiteAreaModel(apiSiteArea) },
            isMainJob = job.isMainJob,
            applicationRate = job.applicationRate
        )

    /**
     * A null geopointAreas stays null. Otherwise each ApiPoints group becomes its own list of
     * GeoPoint, giving a list of lists.
     */
    private fun fromApiSiteAreaModel(area: ApiSiteArea): Area {
        return Area(
            id = area.id,
            name = area.name,
            geoPointAreas = area.geopointAreas?.map { apiPoints -> apiPoints.points.map { geopoint -> GeoPoint(geopoint.lat, geopoint.lng) } }
        )
    }

    /**
     * A null input gives a ProductType with every field null, not a null ProductType.
     */
    @JvmStatic
    private fun from(type: ApiProductType?): ProductType =
        ProductType(
            id = type?.id,
            name = type?.name,
            isDefault = type?.isDefault,
            isActive = type?.isActive,
            pricePerSqm = type?.pricePerSqm,
            defaultApplicationRate = type?.defaultApplicationRate,
        )

    @JvmStatic
    fun fromApiModel(customer: ApiCustomer) =
        Customer(
            id = customer.id,
            name = customer.name,
        )

    /**
     * Each weekday's hours are converted separately through convertApiHours. A missing customer or
     * snow contractor stays null. Null hazards become an empty list through fromApiHazards.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    @JvmStatic
    fun fromApiSiteModel(site: ApiSite, areas: List<ApiSiteArea>): Site {
        return Site(
            id = site.id,
            name = site.name,
            street = site.street,
            latitude = site.lat,
            longitude = site.lng,
            notes = site.notes,
            customer = site.customer?.let(::fromApiModel),
            disablePhoto = site.disablePhoto,
            geoPointAreas = site.geopointAreas?.map { area ->  area.points.map { geopoint -> GeoPoint(geopoint.lat, geopoint.lng) } },
            siteOpening = SiteOpeningHours(
                monday = convertApiHours(site.openingHours.monday),
                tuesday = convertApiHours(site.openingHours.tuesday),
                wednesday = convertApiHours(site.openingHours.wednesday),
                thursday = convertApiHours(site.openingHours.thursday),
                friday = convertApiHours(site.openingHours.friday),
                saturday = convertApiHours(site.openingHours.saturday),
                sunday = convertApiHours(site.openingHours.sunday),
            ),
            geofenceRadiusMetres = site.geofenceRadiusMetres,
            mapUrls = site.mapUrls,
            padlockCode = site.padlockCode,
            isWhitelabel = site.isWhitelabel,
            snowContractor = site.toSnowContractorModel(),
            hazards = fromApiHazards(site.hazards)
        )
    }

    /**
     * A null hazard name becomes an empty string, and a missing location becomes coordinates 0.0,
     * 0.0.
     */
    @JvmStatic
    fun toApiHazard(hazards: List<SiteHazard>): List<ApiSiteHazard> {
        return hazards.map {
            ApiSiteHazard(
                it.name.orEmpty(),
                it.location?.latitude ?: 0.0,
                it.location?.longitude ?: 0.0
            )
        }
    }

    /**
     * A null list gives an empty list, and null entries are dropped. A missing lat or lng becomes
     * 0.0, so lat null and lng 1.5 gives GeoPoint(0.0, 1.5).
     */
    @JvmStatic
    fun fromApiHazards(hazards: List<ApiSiteHazard>?): List<SiteHazard> {
        return hazards?.filterNotNull()?.map {
            SiteHazard(
                it.name,
                GeoPoint(
                    it.lat ?: 0.0,
                    it.lng ?: 0.0
                )
            )
        } ?: emptyList()
    }

    /**
     * Integer division truncates, so 1_699_999 ms becomes 1699 seconds. A null time stays null.
     */
    @JvmStatic
    fun toApiLocationModel(location: Location) =
        ApiLocation(
            lat = location.lat,
            lng = location.lng,
            speed = location.speed,
            timeInSeconds = location.timeInMilliseconds?.div(1000),
        )

    /**
     * Missing report coordinates become 0.0. completedAt is timestampInMillis divided by 1000 with
     * truncation. A null areasChecked stays null. imageCount is sent as expectedPhotos, and each
     * additional driver is reduced to its id as an Int.
     */
    @JvmStatic
    fun toApiModel(report: Report): ApiReport {
        return ApiReport(
            lat = report.lat ?: 0.0,
            lng = report.lng ?: 0.0,
            productQuantity = report.productQuantity,
            productTypeId = report.productTypeId,
            repPresent = report.repPresent,
            repName = report.repName,
            repPosition = report.repPosition,
            locations = report.locations.map(ApiModelConverter::toApiLocationModel),
            message = report.message,
            areas = report.areasChecked?.map { areasChecked ->
                ApiAreaChecked(
                    id = areasChecked.id,
                    checked = areasChecked.checked,
                    message = areasChecked.message,
                )
            },
            completedAt = report.timestampInMillis.div(1000),
            expectedPhotos = report.imageCount,
            additionalDrivers = report.additionalDrivers.map { it.id.toInt() }
        )
    }

    /**
     * Returns null when the site has no snow contractor. Otherwise only the name and phone numbers
     * are copied.
     */
    private fun ApiSite.toSnowContractorModel() =
        snowContractor?.let {
            SnowContractor(
                name = it.name,
                phoneNumbers = it.phoneNumbers
            )
        }

    /**
     * Copies one day's opening and closing times across unchanged.
     */
    @JvmStatic
    private fun convertApiHours(times: ApiOpeningTimes): OpeningHours = OpeningHours(
        opening = times.openingTime,
        closing = times.closingTime
    )

    /**
     * This when expression has no else branch, so adding a WeatherCondition value stops
     * compilation until a label is added here.
     */
    @JvmStatic
    fun toApiWeatherModel(weather: WeatherCondition) =
        when (weather) {
            WeatherCondition.DRY -> "Dry"
            WeatherCondition.WET -> "Wet"
            WeatherCondition.RAIN -> "Rain"
            WeatherCondition.ICE -> "Ice"
            WeatherCondition.SNOW -> "Snow"
        }
}
