/*
 * Builds the Epoxy list for the jobs screen: an optional add-job row first, then one site row per
 * SiteDisplayModel, with text resolved through the Context. Private helpers turn a site's client
 * type, radius flag and distance into the strings and flags that each row shows.
 */
package uk.co.quadelix.driver.feature.jobs

import android.content.Context
import app.sites.ListItemSiteOverviewModel
import sites.ListItemAddSnowClearanceJobModel_
import com.airbnb.epoxy.TypedEpoxyController
import uk.co.quadelix.driver.R

class SiteListController(
    val context: Context,
    val viewModel: JobsViewModel
) : TypedEpoxyController<List<SiteDisplayModel>>() {

    override fun buildModels(sites: List<SiteDisplayModel>?) {
        // This row is added first whenever the view model reports the mode active, even when sites
        // is null.
        if (viewModel.isDordeVioActive()) {
            add(ListItemAddSnowClearanceJobModel_()
                .id("AddDordeVioJob")
                .viewModel(viewModel))
        }

        sites?.forEachIndexed { index, item ->
            add(ListItemSiteOverviewModel()
                    .setKey("SiteId${item.id}_$index")
                    .setNotes(item.siteName)
                    .setTitle(item.siteAddress)
                    .setSubtitle(item.customerName)
                    .setStatus(buildClientTypeString(item))
                    .setAddress(buildDistanceString(item.withinRadius, item.distance))
                    .setCompleted(item.withinRadius)
                    .setTasks(item.jobs)
                    .setViewModel(viewModel)
                    .setUrgent(shouldShowDistance(item)))
        }
    }

    private fun buildClientTypeString(site: SiteDisplayModel) : String {
        val clientTypeName = if (site.isWhiteLabel) R.string.private_client_initials
                             else R.string.ground_control_initials
        return context.getString(clientTypeName)
    }

    private fun buildDistanceString(withinRadius: Boolean, distance: Double): String {
        return if (withinRadius) {
            context.getString(R.string.in_range)
        } else {
            // The format string chosen by format() receives the distance; 0.4, for example, picks
            // the fraction resource.
            context.getString(distance.format(), distance)
        }
    }

    private fun shouldShowDistance(site: SiteDisplayModel) : Boolean {
        return when (site.withinRadius) {
            true -> true
            // A distance of -1 or lower hides the flag when the site is out of radius.
            false -> site.distance > -1
        }
    }

    private fun Double.format() = if (this < 1.0) R.string.mile_fraction_display else R.string.mile_display
}
