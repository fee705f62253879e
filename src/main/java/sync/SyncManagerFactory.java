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
     * Arguments go to module.syncManager by position, and the parameter names do not match their
     * types, so keep this order exactly.
     */
    public static SyncQueueDataSource provideSyncManager(SyncModule module, JobRepository jobs, JobLocalRepository toaster, IssueSource redeliveryLog, IssueUploader issueLog, JobListRepository failureHandler, JobWriteRepository statuses, JobNotesRepository library, FileOperations network, ErrorTracker settings) {
        return Checks.notNull(module.syncManager(jobs, toaster, redeliveryLog, issueLog, failureHandler, statuses, library, network, settings));
    }
}
