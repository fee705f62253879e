/*
 * Immutable display data for one site in a list, with a case-insensitive search over name, address
 * and customer, and two sorters that return new sorted lists.
 */
package app.sites2

data class SiteState(
    val id: Long = 0,
    val name: String = "",
    val address: String = "",
    val customer: String = "",
    val isSelected: Boolean = false,
    val isInRange: Boolean = false,
    val isEnabled: Boolean = true,
    val distance: Int? = null,
    val shouldBeDisplayed: Boolean = true
) {
    /**
     * An empty term matches every site, since any string contains the empty string.
     */
    fun matchesTerm(term: String) =
        name.contains(term, true) ||
        address.contains(term, true) ||
        customer.contains(term, true)

    companion object {
        val sortByName: (List<SiteState>) -> List<SiteState> =
            { sites -> sites.sortedWith(NameComparator()) }

        val sortByDistance: (List<SiteState>) -> List<SiteState> =
            { sites -> sites.sortedWith(DistanceComparator()) }

        private class NameComparator : Comparator<SiteState> {
            override fun compare(a: SiteState, b: SiteState) = compareValues(a.name, b.name)
        }

        private class DistanceComparator : Comparator<SiteState> {
            /**
             * compareValues puts null distances before any number; sortedWith is stable, so ties
             * keep their input order.
             */
            override fun compare(a: SiteState, b: SiteState) = compareValues(a.distance, b.distance)
        }
    }
}
