package uk.co.quadelix.driver.feature.details

import uk.co.quadelix.backend.api.MediaApi

class MediaPdfRepository(
    private val api: MediaApi
) : AttachmentDownloader {

    override fun downloadAttachment(url: String): io.reactivex.Single<ByteArray> {
        // Reads the whole response body into memory as one byte array.
        return api.getPDF(url).map { it.bytes() }
    }
}
