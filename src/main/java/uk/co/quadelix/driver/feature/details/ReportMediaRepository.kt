/*
 * Stores and reads report media rows through the database's media DAO. Signatures are saved under
 * the name "signature" and attachments as "media-0", "media-1" and so on, possibly before a report
 * id exists. linkToReport later sets the report id on a job's rows. The two getters turn all rows
 * into maps keyed by report id using the private mapper objects.
 */
package uk.co.quadelix.driver.feature.details

import app.job.model.DbMedia
import io.reactivex.Single
import uk.co.quadelix.backend.db.QuadeLixDatabase
import app.model.Image

class ReportMediaRepository(private val db: QuadeLixDatabase) : JobNotesRepository {

    override fun saveSignature(signatureFullPath: String, jobId: Long, reportId: Long?) {
        db.mediaDao().insertMedia(listOf(DbMedia(jobId, reportId, "signature", signatureFullPath)))
    }

    override fun linkToReport(jobId: Long, reportId: Long) {
        db.mediaDao().updateReportId(jobId, reportId)
    }

    override fun saveAttachments(images: List<Image>, jobId: Long, reportId: Long?) {
        db.mediaDao().insertMedia(
            images.mapIndexed { index, image ->
                DbMedia(jobId, reportId, "media-$index", image.path)
            }
        )
    }

    override fun removeSignature(reportId: Long) {
        db.mediaDao().deleteSignature(reportId)
    }

    override fun removePhotos(reportId: Long) {
        db.mediaDao().deletePhotos(reportId)
    }

    override fun getSignaturePathsByReport(): Single<Map<Long, String>> =
        db.mediaDao().getSignatures().map(MediaPathByIdMapper::invoke)

    override fun getPhotoPathsByReport(): Single<Map<Long, List<String>>> =
        db.mediaDao().getPhotos().map(MediaGroupingMapper::invoke)

    private object MediaPathByIdMapper : (List<DbMedia>) -> Map<Long, String> {
        override fun invoke(media: List<DbMedia>) =
            media.map { it.reportId!! to it.path }
                .toMap()
    }

    private object MediaGroupingMapper : (List<DbMedia>) -> Map<Long, List<String>> {
        override fun invoke(media: List<DbMedia>) =
            media.groupBy { it.reportId }
                .mapKeys { (reportId, _) ->
                    reportId!!
                }
                .mapValues { (_, media) ->
                    media.sortedBy {
                        it.name
                    }
                    .map {
                        it.path
                    }
                }
    }
}
