/*
 * Stores reports in the local database and reads them back, using the database's report DAO and
 * converting between the app's Report and the DbReport row. getReports loads every row and maps
 * each one back to a Report. saveReport converts a report and then inserts it. removeReport
 * deletes rows by job id. The two private converters copy the fields one by one, so a field added
 * to either type must be added to both.
 */
package uk.co.quadelix.driver.feature.details

import app.job.model.DbReport
import io.reactivex.Single
import app.model.Report
import uk.co.quadelix.backend.db.QuadeLixDatabase

class LocalReportRepository(private val db: QuadeLixDatabase)
    : JobListRepository {
    /**
     * The Single emits the whole list at once, with each DbReport passed through fromDbReport.
     */
    override fun getReports(): Single<List<Report>> = db.reportDao()
            .getAllReports().map({ it.map { dbReport -> dbReport.fromDbReport() } })

    override fun removeReport(jobId: Long) = db.reportDao().deleteByJobId(jobId)

    override fun saveReport(report: Report) {
        val dbReport = report.toDbReport()
        db.reportDao().insert(dbReport)
    }

    /**
     * Report's images and signature path are not copied, so a saved row keeps only imageCount. The
     * media files are stored separately by their own repository.
     */
    private fun Report.toDbReport(): DbReport {
        return DbReport(jobId = jobId,
                lat = lat,
                lng = lng,
                productQuantity = productQuantity,
                productTypeId = productTypeId,
                repPresent = repPresent,
                repName = repName,
                repPosition = repPosition,
                message = message,
                areasChecked = areasChecked,
                locations = locations,
                imageCount = imageCount,
                timestamp = timestampInMillis,
                additionalDrivers = additionalDrivers)
    }

    /**
     * Reverses toDbReport. Note that the row field timestamp maps to timestampInMillis.
     */
    private fun DbReport.fromDbReport(): Report {
        return Report(
                jobId = jobId,
                lat = lat,
                lng = lng,
                productQuantity = productQuantity,
                productTypeId = productTypeId ?: 10,
                repPresent = repPresent,
                repName = repName,
                repPosition = repPosition,
                message = message,
                areasChecked = areasChecked,
                locations = locations,
                imageCount = imageCount,
                timestampInMillis = timestamp,
                additionalDrivers = additionalDrivers)
    }

}
