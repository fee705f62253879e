package uk.co.quadelix.driver.feature.details;

import java.util.List;

import app.model.Report;

public interface JobListRepository {
    /**
     * Emits the whole list at once; saveJob and removeJob return nothing.
     */
    io.reactivex.Single<List<Report>> getJobs();

    void saveJob(Report job);

    void removeJob(long id);
}
