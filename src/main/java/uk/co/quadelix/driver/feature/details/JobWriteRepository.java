package uk.co.quadelix.driver.feature.details;

import java.util.List;

import io.reactivex.Completable;

import app.model.Report;

public interface JobWriteRepository {
    /**
     * Emits the server's id for the posted Report. uploadSignature and uploadPhotos address a report
     * by that id.
     */
    io.reactivex.Single<Long> postReport(Report report);

    Completable uploadSignature(long reportId, String signatureFullPath);

    Completable uploadPhotos(long reportId, List<String> photoPaths);
}
