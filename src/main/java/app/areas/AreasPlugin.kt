/*
 * Contract for the per-area answers of the job in progress. Areas enter through setAreas and
 * answers through setDone and addAreaIssue. Observers read the list, whether it is valid and the
 * issue signals.
 */
package app.areas

import androidx.lifecycle.LiveData
import app.jobs.AreaEntry
import app.model.Area
import app.sites.Event
import io.reactivex.Observable
import issuereport.IssueReason
import plugins.DataChangeListener

/** The areas of the job being worked: each one answered done or not done, with its issue. */
interface AreasPlugin : DataChangeListener {
    val jobs: LiveData<List<AreaEntry>>

    /** An area whose issue is to be reported. */
    val openJobEvents: LiveData<Event<AreaEntry>>

    fun areas(): LiveData<List<AreaEntry>>

    fun setAreas(areas: List<Area>)

    /** Yes on an area: the work was done there. */
    fun setDone(job: AreaEntry)

    /** No on an area: its issue is asked for. */
    fun openIssue(job: AreaEntry)

    fun addAreaIssue(area: Area, issue: IssueReason)

    /**
     * In the shown implementation this emits true only when no area is left unanswered.
     */
    fun observeValid(): Observable<Boolean>

    fun observeAreaIssues(): Observable<Event<Unit>>

    fun countAreas(): Int

    /**
     * True while any area still has no answer.
     */
    fun hasPendingArea(): Boolean
}
