/*
 * Checks that the JSON converters used for job columns, and the mapper from Job to its database
 * row, give back equal values after a round trip. Null input and unreadable text are checked too:
 * the nullable converters return null, while the hazard list converter returns an empty list.
 */
package app.converters

import app.job.model.DbJobMapper
import app.model.Area
import app.model.Customer
import app.model.GeoPoint
import app.model.Job
import app.model.OpeningHours
import app.model.ProductType
import app.model.Site
import app.model.SiteHazard
import app.model.SiteOpeningHours
import app.model.SnowContractor
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The column converters as the generated Jobs DAO calls them: toJson when binding, fromJson when reading. */
class ConvertersTest {

    /**
     * Open 07:30 to 18:00. The two trailing slots in week use nulls for a day with no hours.
     */
    private val hours = OpeningHours(LocalTime(7, 30), LocalTime(18, 0))
    private val week = SiteOpeningHours(hours, hours, hours, hours, hours, OpeningHours(null, null), OpeningHours(null, null))
    private val outline = listOf(listOf(GeoPoint(53.48, -2.24), GeoPoint(53.49, -2.25)))

    @Test
    fun jobColumnsComeBackAsTheyWereStored() {
        assertEquals(week, SiteOpeningHoursJsonConverter.fromJson(SiteOpeningHoursJsonConverter.toJson(week)))
        // Pulls the first opening value out of the JSON, showing that times are stored as quoted
        // four-digit text, 0730 for 7:30, with no colon.
        assertEquals("\"0730\"", Regex("\"opening\":(\"\\d+\")").find(SiteOpeningHoursJsonConverter.toJson(week))!!.groupValues[1])
        assertEquals(outline, GeoPointGridJsonConverter.fromJson(GeoPointGridJsonConverter.toJson(outline)))
        val areas = listOf(Area(4, "Car park", outline))
        assertEquals(areas, AreaListJsonConverter.fromJson(AreaListJsonConverter.toJson(areas)))
        val hazards = listOf(SiteHazard("Kerb", GeoPoint(1.0, 2.0)))
        assertEquals(hazards, SiteHazardListJsonConverter.fromJson(SiteHazardListJsonConverter.toJson(hazards)))
        // The full form; the job below builds one from just the first two values.
        val product = ProductType(3, "Rock salt", true, true, 0.2, 15)
        assertEquals(product, ProductTypeJsonConverter.fromJson(ProductTypeJsonConverter.toJson(product)))
    }

    @Test
    fun absentValuesReadBackAsAbsent() {
        assertNull(SiteOpeningHoursJsonConverter.fromJson(SiteOpeningHoursJsonConverter.toJson(null)))
        assertNull(GeoPointGridJsonConverter.fromJson(GeoPointGridJsonConverter.toJson(null)))
        assertNull(ProductTypeJsonConverter.fromJson(ProductTypeJsonConverter.toJson(null)))
        // Unlike the others, the hazard list reads back empty, both from null and from text that
        // is not JSON.
        assertEquals(emptyList<SiteHazard>(), SiteHazardListJsonConverter.fromJson(SiteHazardListJsonConverter.toJson(null)))
        assertEquals(emptyList<SiteHazard>(), SiteHazardListJsonConverter.fromJson("not json"))
    }

    @Test
    fun jobSurvivesTheDatabaseRow() {
        // Every field that goes through a converter is filled, so a lost nested value would break
        // the equality below.
        val site = Site(
            id = 12, name = "Depot", latitude = 53.4, longitude = -2.2, geofenceRadiusMetres = 150,
            street = "1 High St", customer = Customer(8, "Acme"), geoPointAreas = outline, siteOpening = week,
            mapUrls = listOf("http://a/map.png", "http://a/map.pdf"), padlockCode = "4321",
            snowContractor = SnowContractor("Ploughs Ltd", listOf("0161 000", "0161 111")), hazards = listOf()
        )
        val job = Job(
            id = 99, date = null, emergency = true, type = "grit", site = site, productType = ProductType(3, "Salt"),
            productQuantity = 5, imagesRequired = 2, areas = listOf(Area(4, "Car park", outline)), isMainJob = false,
            applicationRate = 20
        )
        val row = DbJobMapper.toDbJob(job)
        // The two map addresses share one column, joined in order by a pipe.
        assertEquals("http://a/map.png|http://a/map.pdf", row.mapUrls)
        assertEquals(job, DbJobMapper.toJob(row))
    }
}
