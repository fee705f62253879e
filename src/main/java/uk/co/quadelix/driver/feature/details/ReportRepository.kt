/*
 * Sends a report to the backend. postReport converts the model and yields the new report id. The
 * two upload methods take that id and attach multipart file parts read from disk, keyed by
 * disposition strings that carry a part name and file name.
 */
package uk.co.quadelix.driver.feature.details

import app.model.Report
import files.FileOperations
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.backend.api.models.ApiModelConverter

class ReportRepository(
    private val api: QuadeLixRetrofitApi,
    private val fileManager: FileOperations
) : JobWriteRepository {

    private fun createPart(mediaType: String, path: String): RequestBody {
        // Reads the whole file into memory as soon as the parts are built, before the returned
        // Completable is subscribed.
        val body = fileManager.fileFor(path).readBytes()
        return RequestBody.create(mediaType.toMediaTypeOrNull(), body)
    }

    // Multipart key carrying the file name after the part name.
    private fun formatDisposition(name: String, fileName: String): String = "$name\"; filename=\"$fileName"

    override fun postReport(report: Report): io.reactivex.Single<Long> {
        return api.postReport(report.jobId, ApiModelConverter.toApiModel(report)).map(ApiModelConverter::fromApiModel)
    }

    override fun uploadPhotos(reportId: Long, photoPaths: List<String>): io.reactivex.Completable {
        // For index 0 the key is media[0]"; filename="photo1.jpg, so keys count from zero while
        // file names count from one.
        val parts = photoPaths.mapIndexed { index, photoPath -> formatDisposition("media[$index]", "photo${index+1}.jpg") to createPart("image/jpeg", photoPath) }
        return api.postReportMedia(reportId, parts.toMap())
    }

    override fun uploadSignature(reportId: Long, signatureFullPath: String): io.reactivex.Completable {
        val parts = mapOf(formatDisposition("signature", "signature.png") to createPart("image/png", signatureFullPath))
        return api.postReportMedia(reportId, parts)
    }
}
