/*
 * Declares the product-amount part of the work entry: the LiveData that the field observes, the
 * amount and its validity, and, through DataChangeListener, report enrichment.
 */
package app.product

import androidx.lifecycle.LiveData
import app.model.Job
import app.sites.Event
import io.reactivex.Observable
import plugins.DataChangeListener

/** The amount of product used on the job, as the driver types it. */
interface ProductPlugin : DataChangeListener {
    /** The amount to show in the field, when the job gives one. */
    val amounts: LiveData<Event<Int>>

    /** Asks the field to show [amountLive] again. */
    val resetEvents: LiveData<Event<Unit>>

    val amountLive: LiveData<Int>

    fun setJob(job: Job)

    fun setProductUsed(text: String)

    /** An issue leaves nothing to spread: the amount becomes zero. */
    fun showProducts()

    fun productCount(): LiveData<Int>

    /**
     * Emits whether the current amount is acceptable; ProductPluginImpl starts it at false.
     */
    fun observeValid(): Observable<Boolean>
}
