package uk.co.quadelix.driver.feature.details;

import java.util.List;
import java.util.Map;

import app.model.Image;

public interface JobNotesRepository {
    /**
     * noteId is a boxed Long, so the signature accepts null. reportId is primitive and cannot be
     * null.
     */
    void saveNote(String note, long reportId, Long noteId);

    void saveAttachments(List<Image> attachments, long reportId, Long noteId);

    /**
     * Both maps are keyed by Long. This one groups a list of names under each key.
     */
    io.reactivex.Single<Map<Long, List<String>>> getNamesByGroup();

    io.reactivex.Single<Map<Long, String>> getAllNames();

    void removeNote(long reportId);

    void clearNotes(long reportId);

    void linkJobs(long reportId, long otherId);
}
