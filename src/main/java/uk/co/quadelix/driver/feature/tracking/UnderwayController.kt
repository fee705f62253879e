/*
 * Keeps the tracked site ids in one BehaviorSubject and serves them as a registry, a per-site
 * check and a tracking stream.
 */
package uk.co.quadelix.driver.feature.tracking

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The one record of the sites being tracked, behind each view of it that the app takes.
 */
class UnderwayController : TrackingUnderway, UnderwayRegistry, TrackingState {
    /**
     * Starts with an empty set, so value is never null for the assertions below.
     */
    private val sites = BehaviorSubject.createDefault(emptySet<Long>())

    override fun isTracking(siteId: Long): Boolean = siteId in sites.value!!

    override fun reset() = sites.onNext(emptySet())

    override fun add(siteId: Long) = sites.onNext(sites.value!! + siteId)

    override fun remove(siteId: Long) = sites.onNext(sites.value!! - siteId)

    override fun clear() = sites.onNext(emptySet())

    /**
     * Adding sites 5 then 6 emits true once; removing both afterwards emits false.
     */
    override fun stateChanges(): Observable<Boolean> = sites.map { it.isNotEmpty() }.distinctUntilChanged()
}
