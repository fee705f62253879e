package uk.co.quadelix.driver.feature.details;

import java.util.List;

import io.reactivex.Completable;

import app.model.Report;

public interface JobWriteRepository {
    /**
     * Emits one Long for the inserted Report. setNote and setDrivers address a job by a long id.
     */
    io.reactivex.Single<Long> insertJob(Report job);

    Completable setNote(long jobId, String note);

    Completable setDrivers(long jobId, List<String> drivers);
}
