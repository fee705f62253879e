/*
 * One extension per RxJava type, so Single, Maybe, Observable, Flowable and Completable chains all
 * take the same RxTransformers pair.
 */
package rx

import app.rx.transformers.RxTransformers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/* Runs the work on the runner's subscribe scheduler and hands the results over on its observe scheduler. */

fun <T> Single<T>.applySchedulers(runner: RxTransformers): Single<T> =
    subscribeOn(runner.subscribeOn).observeOn(runner.observeOn)

/**
 * Where subscribeOn sits does not matter, but observeOn does: operators chained after this call
 * run on the observe scheduler.
 */
fun <T> Maybe<T>.applySchedulers(runner: RxTransformers): Maybe<T> =
    subscribeOn(runner.subscribeOn).observeOn(runner.observeOn)

fun <T> Observable<T>.applySchedulers(runner: RxTransformers): Observable<T> =
    subscribeOn(runner.subscribeOn).observeOn(runner.observeOn)

fun <T> Flowable<T>.applySchedulers(runner: RxTransformers): Flowable<T> =
    subscribeOn(runner.subscribeOn).observeOn(runner.observeOn)

fun Completable.applySchedulers(runner: RxTransformers): Completable =
    subscribeOn(runner.subscribeOn).observeOn(runner.observeOn)
