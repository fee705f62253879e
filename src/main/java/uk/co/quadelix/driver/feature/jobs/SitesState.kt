/*
 * The possible states of the sites screen; only ShowSites carries data, along with location and
 * empty-result flags.
 */
package uk.co.quadelix.driver.feature.jobs

sealed class SitesState {
    object Loading : SitesState()
    object Empty : SitesState()
    object Error : SitesState()
    data class ShowSites(val sites: List<SiteDisplayModel>, val hasLocationData: Boolean, val showEmptyResults: Boolean) : SitesState()
}
