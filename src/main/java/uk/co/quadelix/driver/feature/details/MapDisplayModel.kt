/*
 * Holds the data a map needs: the outlines of the areas, a central point and the site hazards,
 * each of which may be null.
 */
package uk.co.quadelix.driver.feature.details

import app.model.GeoPoint
import app.model.SiteHazard

data class MapDisplayModel(val areas: List<List<GeoPoint>>?,
                           val centralPoint: GeoPoint?, val siteHazards: List<SiteHazard>?)
