/*
 * Declares report storage: lazy read of all reports, single insert, job id listing, deletion by
 * job.
 */
package app.job.db;

import app.job.model.DbReport;

import io.reactivex.Single;

import java.util.List;

public interface ReportDao {
    Single<List<DbReport>> getAllReports();

    void insert(DbReport report);

    List<Long> getJobIds();

    void deleteByJobId(long jobId);
}
