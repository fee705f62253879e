/*
 * Builds the sync queue pieces by hand. syncManager packs nine dependencies into a SyncManager
 * that callers see only as SyncQueueDataSource. syncViewModel wraps such a source with the Rx
 * runner in a SyncQueueViewModel typed as a plain ViewModel. Each call builds a new instance.
 */
package sync

import androidx.lifecycle.ViewModel
import app.rx.transformers.RxTransformers
import app.tracking.ErrorTracker
import app.tracking.AnalyticsLogger
import files.FileOperations
import issuereport.IssueSource
import issuereport.IssueUploader
import uk.co.quadelix.driver.feature.details.JobListRepository
import uk.co.quadelix.driver.feature.details.JobLocalRepository
import uk.co.quadelix.driver.feature.details.JobNotesRepository
import uk.co.quadelix.driver.feature.details.JobWriteRepository
import uk.co.quadelix.driver.feature.jobs.JobRepository
import uk.co.quadelix.driver.feature.sync.SyncManager
import uk.co.quadelix.driver.feature.sync.SyncQueueDataSource
import uk.co.quadelix.driver.feature.sync.SyncQueueViewModel

class SyncModule {
    /**
     * Arguments go to SyncManager by position, so their order must match its constructor; the
     * compiler checks only each one's type.
     */
    fun syncManager(
        jobListRepo: JobRepository,
        jobRepo: JobLocalRepository,
        localIssueRepo: IssueSource,
        remoteIssueRepo: IssueUploader,
        localReportRepository: JobListRepository,
        remoteReportRepository: JobWriteRepository,
        localMediaRepo: JobNotesRepository,
        fileManager: FileOperations,
        errorTracker: ErrorTracker
    ): SyncQueueDataSource = SyncManager(
        jobListRepo, jobRepo, localIssueRepo, remoteIssueRepo, localReportRepository, remoteReportRepository,
        localMediaRepo, fileManager, errorTracker
    )

    /** The queue screen's view model; it reports nothing to analytics itself. */
    fun syncViewModel(source: SyncQueueDataSource, runner: RxTransformers, analyticsLogger: AnalyticsLogger): ViewModel =
        SyncQueueViewModel(source, runner)
}
