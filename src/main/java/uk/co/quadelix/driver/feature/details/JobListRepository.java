package uk.co.quadelix.driver.feature.details;

import java.util.List;

import app.model.Report;

public interface JobListRepository {
    /**
     * Emits the whole list at once; saveReport and removeReport return nothing.
     */
    io.reactivex.Single<List<Report>> getReports();

    void saveReport(Report report);

    void removeReport(long jobId);
}
