/*
 * Holds the area list in jobs and republishes the whole list on every change, recomputing validity
 * into a BehaviorSubject each time. enrichReport turns the final list into the report's
 * areasChecked.
 */
package app.areas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.jobs.AreaEntry
import app.model.Area
import app.model.Report
import app.model.SiteAreaWork
import app.sites.Event
import events.sendEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import issuereport.IssueReason
import issuereport.IssueReasons

/**
 * Keeps the answer of each area. The areas are valid once every one is answered; an area not done
 * carries its issue's message into the report, or the "other" reason when it has none.
 */
class AreasPluginImpl(private val issueReasons: IssueReasons) : AreasPlugin {
    override val jobs = MutableLiveData<List<AreaEntry>>(emptyList())
    override val openJobEvents = MutableLiveData<Event<AreaEntry>>()
    /**
     * Starts true, so having no areas yet reads as valid. An empty list stays valid because none()
     * on it is true.
     */
    private val valid = BehaviorSubject.createDefault(true)
    private val areaIssues = PublishSubject.create<Event<Unit>>()

    override fun areas(): LiveData<List<AreaEntry>> = jobs

    override fun setAreas(areas: List<Area>) = publish(areas.map { AreaEntry(it) })

    override fun setDone(job: AreaEntry) = replace(job.area, AreaEntry(job.area, true))

    override fun openIssue(job: AreaEntry) = sendEvent(openJobEvents, job)

    override fun addAreaIssue(area: Area, issue: IssueReason) {
        replace(area, AreaEntry(area, false, issue))
        // The signal comes after the replace, so a listener that reads the list already finds the
        // issue in it.
        areaIssues.onNext(Event(Unit))
    }

    override fun observeValid(): Observable<Boolean> = valid

    override fun observeAreaIssues(): Observable<Event<Unit>> = areaIssues

    override fun countAreas(): Int = current().size

    override fun hasPendingArea(): Boolean = current().any { it.done == null }

    override fun enrichReport(report: Report): Report = report.copy(
        areasChecked = current().map {
            // For example, done true gives (id, true, null), and done false with no issue gives
            // (id, false, otherReason). An unanswered area gives (id, false, null).
            SiteAreaWork(it.area.id, it.done == true, if (it.done == false) it.issueReason?.message ?: issueReasons.otherReason else null)
        }
    )

    private fun current(): List<AreaEntry> = jobs.value.orEmpty()

    /**
     * Matching is by id, so every entry with that id is replaced. An unknown id leaves the list as
     * it is, but the list is still republished.
     */
    private fun replace(area: Area, job: AreaEntry) = publish(current().map { if (it.area.id == area.id) job else it })

    private fun publish(list: List<AreaEntry>) {
        jobs.value = list
        valid.onNext(list.none { it.done == null })
    }
}
