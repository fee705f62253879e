package uk.co.quadelix.driver.feature.details;

import java.util.List;
import java.util.Map;

import app.model.Image;

public interface JobNotesRepository {
    /**
     * reportId is a boxed Long, so the signature accepts null. jobId is primitive and cannot be
     * null.
     */
    void saveSignature(String signatureFullPath, long jobId, Long reportId);

    void saveAttachments(List<Image> attachments, long jobId, Long reportId);

    /**
     * Both maps are keyed by report id. This one groups a list of paths under each key.
     */
    io.reactivex.Single<Map<Long, List<String>>> getPhotoPathsByReport();

    io.reactivex.Single<Map<Long, String>> getSignaturePathsByReport();

    void removeSignature(long reportId);

    void removePhotos(long reportId);

    void linkToReport(long jobId, long reportId);
}
