/*
 * Contracts for purging stored positions: the keeping period and the purge itself.
 */
package uk.co.quadelix.driver.feature.tracking

/** How long recorded positions are kept, in hours. */
interface LifespanSource {
    val lifespanHours: Int
}

/** Deletes what is past keeping. */
interface CleanupUseCase {
    fun execute()
}
