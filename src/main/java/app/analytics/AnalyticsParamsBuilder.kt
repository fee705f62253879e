/*
 * Collects long and string values into one Bundle. build returns that same Bundle, so later puts
 * still change it.
 */
package app.analytics

import android.os.Bundle

/**
 * The parameters of one analytics event.
 */
class AnalyticsParamsBuilder {
    private val bundle = Bundle()

    fun putLong(key: String, value: Long) = bundle.putLong(key, value)

    fun putString(key: String, value: String) = bundle.putString(key, value)

    fun build(): Bundle = bundle
}
