package app.areas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.jobs.Job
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
    override val jobs = MutableLiveData<List<Job>>(emptyList())
    override val openJobEvents = MutableLiveData<Event<Job>>()
    private val valid = BehaviorSubject.createDefault(true)
    private val areaIssues = PublishSubject.create<Event<Unit>>()

    override fun areas(): LiveData<List<Job>> = jobs

    override fun setAreas(areas: List<Area>) = publish(areas.map { Job(it) })

    override fun setDone(job: Job) = replace(job.area, Job(job.area, true))

    override fun openIssue(job: Job) = sendEvent(openJobEvents, job)

    override fun addAreaIssue(area: Area, issue: IssueReason) {
        replace(area, Job(area, false, issue))
        areaIssues.onNext(Event(Unit))
    }

    override fun observeValid(): Observable<Boolean> = valid

    override fun observeAreaIssues(): Observable<Event<Unit>> = areaIssues

    override fun countAreas(): Int = current().size

    override fun hasPendingArea(): Boolean = current().any { it.areas == null }

    override fun enrichReport(report: Report): Report = report.copy(
        areasChecked = current().map {
            SiteAreaWork(it.area.id, it.areas == true, if (it.areas == false) it.issueReason?.message ?: issueReasons.otherReason else null)
        }
    )

    private fun current(): List<Job> = jobs.value.orEmpty()

    private fun replace(area: Area, job: Job) = publish(current().map { if (it.area.id == area.id) job else it })

    private fun publish(list: List<Job>) {
        jobs.value = list
        valid.onNext(list.none { it.areas == null })
    }
}
