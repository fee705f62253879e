package uk.co.quadelix.driver.feature.details;

import app.model.Job;
import app.model.Report;

import io.reactivex.Completable;
import io.reactivex.j_2;

public interface JobRepository {
    /**
     * Jobs are looked up by long id, while saveJob takes a Report.
     */
    j_2<Job> getJobById(long id);

    Completable saveJob(Report job);

    j_2<Long> getJobVersion(long id);
}
