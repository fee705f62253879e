/*
 * UnderwayController implements this, emitting only when the answer flips.
 */
package uk.co.quadelix.driver.feature.tracking

import io.reactivex.Observable

/**
 * Whether any site is being tracked, as it changes.
 */
interface TrackingState {
    fun stateChanges(): Observable<Boolean>
}
