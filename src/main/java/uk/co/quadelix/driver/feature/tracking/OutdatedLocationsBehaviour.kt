package uk.co.quadelix.driver.feature.tracking

import navigation.NavigationItem

/** The behaviour of a screen that purges the positions past keeping whenever it shows. */
interface OutdatedLocationsBehaviour : NavigationItem
