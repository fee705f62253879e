package location

import navigation.NavigationItem

/** The location behaviour that the job list is given, a navigation item of its own. */
interface LocationBehaviour : NavigationItem
