package uk.co.quadelix.driver.feature.tracking

/**
 * The sites being tracked, as the tracking manager keeps them.
 */
interface UnderwayRegistry {
    fun reset()

    fun add(siteId: Long)

    fun remove(siteId: Long)

    fun clear()
}
