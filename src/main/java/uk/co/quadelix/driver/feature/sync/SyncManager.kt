/*
 * Builds the sync queue shown to the user and uploads locally stored reports, signatures, photos
 * and issues. getItems merges job-list entries tagged REPORT with entries for local issues, each
 * looked up through its job id. syncItems runs the pending upload chain and the issue uploads side
 * by side and reports any failure to the error tracker. In the pending chain, reports upload
 * first, then signatures, then photos. The job list cache is cleared when that chain ends, whether
 * it succeeds or fails.
 */
package uk.co.quadelix.driver.feature.sync

import app.tracking.ErrorTracker
import files.FileOperations
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import issuereport.IssueSource
import issuereport.IssueUploader
import uk.co.quadelix.driver.feature.details.JobListRepository
import uk.co.quadelix.driver.feature.details.JobLocalRepository
import uk.co.quadelix.driver.feature.details.JobNotesRepository
import uk.co.quadelix.driver.feature.details.JobWriteRepository
import uk.co.quadelix.driver.feature.jobs.JobRepository
import app.model.Issue
import app.model.Job
import app.model.Report

class SyncManager(
    private val jobListRepo: JobRepository,
    private val jobRepo: JobLocalRepository,
    private val localIssueRepo: IssueSource,
    private val remoteIssueRepo: IssueUploader,
    private val localReportRepository: JobListRepository,
    private val remoteReportRepository: JobWriteRepository,
    private val localMediaRepo: JobNotesRepository,
    private val fileManager: FileOperations,
    private val errorTracker: ErrorTracker
) : SyncQueueDataSource {

    private fun refreshJobList() {
        jobListRepo.clearCache()
    }

    /**
     * Removes the local report, then moves its media links from the job id to the id returned by
     * the upload.
     */
    private fun clearReportMedia(report: Report, newID: Long) {
        localReportRepository.removeReport(report.jobId)
        localMediaRepo.linkToReport(report.jobId, newID)
    }

    /**
     * Each emission of local issues is rebuilt into ISSUE items, one per issue, so two issues on
     * the same job give two items.
     */
    private fun loadLocalIssueItems(): Flowable<List<SyncQueueItem>> =
        localIssueRepo.loadIssues()
            .map { it.map { it.jobId } }
            .map { ids -> ids.map { jobId -> jobRepo.getJob(jobId) } }
            .map { it.toList() }
            .map { it.map { buildIssueItem(it) } }

    /**
     * Report items always come before issue items in the combined list.
     */
    private fun mergeReportsAndIssues(
        reports: List<SyncQueueItem>,
        issues: List<SyncQueueItem>
    ): List<SyncQueueItem> = reports + issues

    private fun loadJobItems(): Flowable<List<SyncQueueItem>> =
        jobListRepo.observeJobs()
        .map { list ->
            list.map { buildReportItem(it) }
        }

    /**
     * Errors are logged here and still passed on, so the delayed-error concat in syncReports moves
     * on to the next report.
     */
    private fun retryReportUpload(report: Report): Observable<Long> =
        remoteReportRepository.postReport(report)
            .doOnSuccess { clearReportMedia(report, it) }
            .doOnError(::sendErrorsToRollbar)
            .toObservable()

    private fun sendErrorsToRollbar(e: Throwable) {
        errorTracker.report(e)
    }

    /**
     * With concatDelayError, a failed step does not stop the later steps; the first error is
     * raised only after all three finish.
     */
    private fun syncPending(): Completable =
        Observable.concatDelayError(listOf(syncReports(), syncSignatures(), syncPhotos()))
            .doAfterTerminate(::refreshJobList)
            .ignoreElements()

    /**
     * The local issue is deleted only after a successful upload, so a failed issue stays queued
     * for the next sync.
     */
    private fun syncIssue(issue: Issue): Completable =
        remoteIssueRepo.uploadIssue(issue)
            .doOnComplete { localIssueRepo.deleteIssue(issue) }

    /**
     * Only the first emitted list is synced, so issues added later wait for the next call.
     */
    private fun syncLocalIssues(): Completable =
        localIssueRepo.loadIssues()
            .firstOrError()
            .flatMapCompletable { syncIssues(it) }

    /**
     * Uploads run concurrently; an empty list completes at once.
     */
    private fun syncIssues(issues: List<Issue>): Completable =
        issues
            .map { syncIssue(it) }
            .let { Completable.mergeDelayError(it) }

    /**
     * Entries upload one after another. Files are deleted and onComplete runs only after that
     * entry's upload completes. A failure is logged for the entry and again for the whole stream.
     */
    private fun <T> syncMedia(
        source: Single<Map<Long, T>>,
        upload: (Long, T) -> Completable,
        pathsToDelete: (T) -> List<String>,
        onComplete: (Long) -> Unit
    ): Observable<Unit> =
        source.flattenAsObservable { it.entries }
            .concatMapDelayError { files ->
                upload(files.key, files.value)
                    .toObservable<Unit>()
                    .doOnComplete { pathsToDelete(files.value).forEach(fileManager::deleteFile) }
                    .doOnComplete { onComplete(files.key) }
                    .doOnError(::sendErrorsToRollbar)
            }
            .doOnError(::sendErrorsToRollbar)

    /**
     * Every path in the photo list is deleted after its upload.
     */
    private fun syncPhotos(): Observable<Unit> =
        syncMedia(
            source = localMediaRepo.getPhotoPathsByReport(),
            upload = { id, paths -> remoteReportRepository.uploadPhotos(id, paths) },
            pathsToDelete = { it },
            onComplete = localMediaRepo::removePhotos
        )

    /**
     * Reports upload one at a time; the ids they emit are dropped, so only completion or error
     * reaches the caller.
     */
    private fun syncReports(): Observable<Unit> =
        localReportRepository.getReports()
            .flattenAsObservable { it }
            .concatMapDelayError(this::retryReportUpload)
            .ignoreElements()
            .toObservable()

    /**
     * A signature has one path, which is wrapped in a list for deletion.
     */
    private fun syncSignatures(): Observable<Unit> =
        syncMedia(
            source = localMediaRepo.signaturePathsByReport,
            upload = { id, note -> remoteReportRepository.uploadSignature(id, note) },
            pathsToDelete = { listOf(it) },
            onComplete = localMediaRepo::removeSignature
        )

    /**
     * combineLatest emits nothing until both sources have emitted once, then re-emits whenever
     * either source changes.
     */
    override fun getItems(): Flowable<List<SyncQueueItem>> =
        Flowable.combineLatest(
            loadJobItems(),
            loadLocalIssueItems(),
            this::mergeReportsAndIssues
        )

    /**
     * Issue items leave the customer name unset, unlike report items.
     */
    private fun buildIssueItem(job: Job) =
        SyncQueueItem(
            type = job.type.orEmpty(),
            location = job.site?.name.orEmpty(),
            address = job.site?.street.orEmpty(),
            itemType = SyncItemType.ISSUE
        )

    private fun buildReportItem(job: Job) =
        SyncQueueItem(
            name = job.site?.customer?.name.orEmpty(),
            type = job.type.orEmpty(),
            location = job.site?.name.orEmpty(),
            address = job.site?.street.orEmpty(),
            itemType = SyncItemType.REPORT
        )

    /**
     * Both branches run in parallel, and any error is raised once both end. Failures inside the
     * media sync may already have been logged, so this can log them again.
     */
    override fun syncItems(): Completable =
        Completable.mergeDelayError(listOf(syncPending(), syncLocalIssues()))
            .doOnError(::sendErrorsToRollbar)
}
