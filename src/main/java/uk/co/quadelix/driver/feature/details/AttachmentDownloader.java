/*
 * Downloads an attachment by its link and emits its bytes as a Single.
 */
package uk.co.quadelix.driver.feature.details;

public interface AttachmentDownloader {
    io.reactivex.Single<byte[]> downloadAttachment(String attachmentLink);
}
