/*
 * Provider that builds the sync queue data source. It hands nine repositories and services to
 * SyncModule.syncManager, passes the result through Checks.notNull, and returns it.
 */
package sync;

import files.FileOperations;
import issuereport.IssueSource;
import issuereport.IssueUploader;
import app.injection.Factory;
import app.checks.Checks;
import app.tracking.ErrorTracker;

import uk.co.quadelix.driver.feature.details.JobListRepository;
import uk.co.quadelix.driver.feature.details.JobLocalRepository;
import uk.co.quadelix.driver.feature.details.JobNotesRepository;
import uk.co.quadelix.driver.feature.details.JobWriteRepository;
import uk.co.quadelix.driver.feature.jobs.JobRepository;
import uk.co.quadelix.driver.feature.sync.SyncQueueDataSource;

public final class SyncManagerFactory implements Factory {
    /**
     * Arguments go to module.syncManager by position, so keep this order exactly.
     */
    public static SyncQueueDataSource provideSyncManager(SyncModule module, JobRepository jobListRepo, JobLocalRepository jobRepo, IssueSource localIssueRepo, IssueUploader remoteIssueRepo, JobListRepository localReportRepository, JobWriteRepository remoteReportRepository, JobNotesRepository localMediaRepo, FileOperations fileManager, ErrorTracker errorTracker) {
        // Parameter names do not match their types: jobListRepo is a JobRepository,
        // localReportRepository a JobListRepository, and remoteReportRepository a
        // JobWriteRepository. When you keep the order, go by each argument's type, not its name.
        return Checks.notNull(module.syncManager(jobListRepo, jobRepo, localIssueRepo, remoteIssueRepo, localReportRepository, remoteReportRepository, localMediaRepo, fileManager, errorTracker));
    }
}
