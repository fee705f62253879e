package issuereport

import app.imageupload.ItemListViewModel
import app.model.Report
import io.reactivex.subjects.BehaviorSubject

/**
 * Updates the report depending on the issue reason.
 */
class ReportIssueReasonProcessor(
    private val presetIssueReasons: IssueReasons,
    private val imagePlugin: ItemListViewModel
) : ReportSiteIssuesPlugin {

    /**
     * Starts invalid until updateValidity first runs.
     */
    private val validitySubject = BehaviorSubject.createDefault(false)
    private var selectedReason: IssueReason? = null

    fun updateValidity() {
        val imageCount = imagePlugin.getCount().value ?: 0
        // No selection counts as valid. With a selection, it needs at least one image and a
        // message equal to a site issue, so a typed other message fails unless it matches one.
        val canSubmit = selectedReason?.run {
            imageCount > 0 && presetIssueReasons.isPresetReason(message)
        } ?: true
        validitySubject.onNext(canSubmit)
    }

    /**
     * With no selection the report is returned unchanged.
     */
    override fun enrichReport(report: Report): Report {
        return selectedReason?.let { selectedReason ->
            report.copy(
                //Clear out the quantity
                productQuantity = 0,
                //Uncheck the areas as well
                areasChecked = report.areasChecked?.map {
                    it.copy(
                        checked = false,
                        //Each area gets the "other" reason text as its message
                        message = presetIssueReasons.otherReason
                    )
                },
                //copy over the message from the reason
                message = selectedReason.message
            )
        } ?: report
    }

    /**
     * Every selection re-checks validity at once.
     */
    override fun selectReason(reason: IssueReason) {
        selectedReason = reason
        updateValidity()
    }

    companion object
}
