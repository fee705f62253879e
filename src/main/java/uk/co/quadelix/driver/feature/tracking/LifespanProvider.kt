/*
 * Reads the tracking lifespan, in hours, from an integer resource once at construction.
 */
package uk.co.quadelix.driver.feature.tracking

import android.content.Context
import uk.co.quadelix.driver.R

class LifespanProvider(context: Context) : LifespanSource {
    override val lifespanHours = context.resources.getInteger(R.integer.tracking_lifespan_hours)
}
