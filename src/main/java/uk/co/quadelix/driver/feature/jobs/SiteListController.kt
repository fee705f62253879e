package uk.co.quadelix.driver.feature.jobs

import android.content.Context
import sites.ListItemAddSnowClearanceJobModel_
import sites.ListItemSiteOverviewModel_
import com.airbnb.epoxy.TypedEpoxyController
import uk.co.quadelix.driver.R

class SiteListController(
    val context: Context,
    val viewModel: JobsViewModel
) : TypedEpoxyController<List<SiteDisplayModel>>() {

    override fun buildModels(sites: List<SiteDisplayModel>?) {
        // The add-job row only appears while snow clearance is active, and always comes before the
        // site rows.
        if (viewModel.isDordeVioActive()) {
            add(ListItemAddSnowClearanceJobModel_()
                .id("AddDordeVioJob")
                .viewModel(viewModel))
        }

        // A null list shows no site rows, though the add-job row may still appear.
        sites?.forEachIndexed { index, item ->
            add(ListItemSiteOverviewModel_()
                    .id("SiteId${item.id}_$index")
                    .notes(item.siteName)
                    .title(item.siteAddress)
                    .subtitle(item.customerName)
                    .status(buildClientTypeString(item))
                    .address(buildDistanceString(item.withinRadius, item.distance))
                    .completed(item.withinRadius)
                    .tasks(item.jobs)
                    .viewModel(viewModel)
                    .urgent(shouldShowDistance(item)))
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
            // The distance is passed as the format argument; values below 1.0 use the fraction
            // resource.
            context.getString(distance.format(), distance)
        }
    }

    /**
     * In-range sites always show it; otherwise a distance of -1 or lower hides it.
     */
    private fun shouldShowDistance(site: SiteDisplayModel) : Boolean {
        return when (site.withinRadius) {
            true -> true
            false -> site.distance > -1
        }
    }

    private fun Double.format() = if (this < 1.0) R.string.mile_fraction_display else R.string.mile_display
}
