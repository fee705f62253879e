/*
 * Turns the typed text into amountLive and a validity flag, both set only in update, and writes
 * the amount and the job's product type into reports.
 */
package app.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Job
import app.model.Report
import app.sites.Event
import events.sendEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Keeps the typed amount; it is valid once it is a whole number. */
class ProductPluginImpl : ProductPlugin {
    override val amounts = MutableLiveData<Event<Int>>()
    override val resetEvents = MutableLiveData<Event<Unit>>()
    override val amountLive = MutableLiveData<Int>()
    /**
     * Starts false, so subscribers see invalid until the first update.
     */
    private val valid = BehaviorSubject.createDefault(false)
    private var productTypeId: Long? = null

    override fun setJob(job: Job) {
        productTypeId = job.productType?.id
        if (job.productQuantity > 0) sendEvent(amounts, job.productQuantity)
    }

    /**
     * Trimmed, then parsed: " 12 " gives 12 and valid; "", "1.5" or "abc" give null and invalid.
     */
    override fun setProductUsed(text: String) = update(text.trim().toIntOrNull())

    override fun showProducts() {
        update(0)
        sendEvent(resetEvents)
    }

    override fun productCount(): LiveData<Int> = amountLive

    override fun observeValid(): Observable<Boolean> = valid

    override fun enrichReport(report: Report): Report =
        report.copy(productQuantity = amountLive.value, productTypeId = productTypeId ?: report.productTypeId)

    private fun update(amount: Int?) {
        amountLive.value = amount
        valid.onNext(amount != null)
    }
}
