/*
 * Submits a finished job report. It first updates the job status, then posts the report, then
 * uploads the report's signature and photos, deleting each local file once its upload succeeds.
 * Anything that fails is kept locally so it can be sent later, and the job is archived. Only when
 * every step completes is the local job deleted. The class also exposes lookups of a job and of
 * its site id.
 */
package uk.co.quadelix.driver.feature.details

import files.FileOperations
import io.reactivex.Completable
import io.reactivex.Maybe
import app.model.Image
import app.model.Job
import app.model.Report

class ReportSubmitter(private val jobRepo: JobLocalRepository,
                      private val localReportRepo: JobListRepository,
                      private val reportRepo: JobWriteRepository,
                      private val fileManager: FileOperations,
                      private val localMediaRepo: JobNotesRepository,
                      private val statusRepo: JobStatusRepository) : JobRepository {

    // Emits the id of the job's site, if it has one.
    override fun getSiteId(jobId: Long): Maybe<Long?> = jobRepo.observeJob(jobId).map { it.site?.id }

    /**
     * Returns null when updateJobStatus does. The last doOnError sees errors from every step,
     * including a post failure already saved above, so the job is archived in every failure case.
     */
    override fun saveJob(report: Report): Completable? {
        // For example, a report with 3 images is sent with imageCount 3, whatever count it carried
        // before.
        var updatedReport = report.copy(imageCount = report.images.size)
        return statusRepo.updateJobStatus(updatedReport)
                ?.doOnSuccess { updatedReport = it }
                ?.flatMap(reportRepo::postReport)
                ?.doOnError {
                    // Keep the report and its media locally so they can be sent later
                    localReportRepo.saveReport(updatedReport)
                    // No report id exists yet when the status update or the post fails, so the
                    // media are saved with a null report id.
                    savePhotos(updatedReport.images, updatedReport.jobId, null)
                    saveSignature(updatedReport.signatureFullPath, updatedReport.jobId, null)
                }
                ?.flatMapCompletable { sendMediaForReport(it, updatedReport) }
                ?.doOnComplete { deleteLocalJob(updatedReport.jobId) }
                ?.doOnError { jobRepo.archiveJob(updatedReport.jobId) }
    }

    override fun getJobById(jobId: Long): Maybe<Job> = jobRepo.observeJob(jobId)

    /**
     * Each upload saves its own media with the server's reportId when it fails, and deletes its
     * local files when it succeeds.
     */
    private fun sendMediaForReport(reportId: Long, report: Report): Completable {
        val signatureUpload = uploadSignature(reportId, report)
                .doOnError { saveSignature(report.signatureFullPath, report.jobId, reportId) }
                .doOnComplete { deleteLocalSignature(report) }

        val photoUpload = uploadPhotos(reportId, report)
                .doOnError { savePhotos(report.images, report.jobId, reportId) }
                .doOnComplete { deleteLocalPhotos(report) }

        // Each branch runs to its end even when the other fails, so a failed branch is kept for later.
        return Completable.mergeDelayError(arrayListOf(signatureUpload, photoUpload))
    }

    /**
     * Without a signature path, or when the upload returns null, this completes without a call.
     */
    private fun uploadSignature(reportId: Long, report: Report): Completable =
            report.signatureFullPath?.let {
                reportRepo.uploadSignature(reportId, it) ?: Completable.complete()
            } ?: Completable.complete()

    /**
     * An empty image list, or a null from uploadPhotos, completes without a call.
     */
    private fun uploadPhotos(reportId: Long, report: Report): Completable =
            report.images.takeIf { it.isNotEmpty() }
                    ?.let {
                        // Only the file paths are sent, one per image.
                        it.map(Image::path).let {
                            reportRepo.uploadPhotos(reportId, it)
                        } ?: Completable.complete()
                    } ?: Completable.complete()

    private fun saveSignature(signaturePath: String?, jobId: Long, reportId: Long?) {
        signaturePath?.let { localMediaRepo.saveSignature(it, jobId, reportId) }
    }

    private fun deleteLocalSignature(report: Report) {
        report.signatureFullPath?.let { fileManager.deleteFile(it) }
    }

    private fun savePhotos(items: List<Image>, jobId: Long, reportId: Long?) {
        localMediaRepo.saveAttachments(items, jobId, reportId)
    }

    private fun deleteLocalPhotos(report: Report) {
        // Deletes the file of every image in the report, one by one, by its path.
        report.images.map(Image::path).forEach(fileManager::deleteFile)
    }

    private fun deleteLocalJob(jobId: Long) {
        jobRepo.deleteJob(jobId)
    }

}
