package app.job.db;

import app.job.model.DbMedia;

import io.reactivex.Single;

import java.util.List;

public interface MediaDao {
    void insertMedia(List<DbMedia> media);

    /**
     * Moves every row of the job to the given reportId; no rows are deleted.
     */
    void updateReportId(long jobId, long reportId);

    void deletePhotos(long reportId);

    void deleteSignature(long reportId);

    List<Long> getJobIds();

    Single<List<DbMedia>> getSignatures();

    Single<List<DbMedia>> getPhotos();
}
