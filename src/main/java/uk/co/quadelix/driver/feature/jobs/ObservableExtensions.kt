package uk.co.quadelix.driver.feature.jobs

import io.reactivex.Observable
import io.reactivex.functions.Consumer

fun <T> Observable<T>.doOnFirst(action: (T) -> Unit): Observable<T> =
    doOnFirstEmission(action)

/**
 * Invoke the action only for the first emission from the receiver observable.
 */
private fun <T> Observable<T>.doOnFirstEmission(action: (T) -> Unit): Observable<T> {
    // One Consumer is shared by all subscriptions to the returned Observable, so the action fires
    // once in total, not once per subscriber.
    return doOnNext(object: Consumer<T> {
        private var emitted = false

        override fun accept(item: T) {
            if(!emitted) {
                action(item)
                emitted = true
            }
        }
    })
}
