package app.rx

import io.reactivex.Single

/** Passes the value on when [condition] holds for it, else fails. */
fun <T> Single<T>.ensure(condition: (T) -> Boolean): Single<T> =
    flatMap { if (condition(it)) Single.just(it) else Single.error(IllegalStateException("Condition not met for $it")) }
