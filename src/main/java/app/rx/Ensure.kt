package app.rx

import io.reactivex.Single

/** Fails when [rejected] holds for the value, else passes the value on. */
fun <T> Single<T>.ensure(rejected: (T) -> Boolean): Single<T> =
    flatMap { if (rejected(it)) Single.error(IllegalStateException("Rejected: $it")) else Single.just(it) }
