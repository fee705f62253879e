package app.rx.transformers

import io.reactivex.Scheduler

/**
 * The schedulers that a chain of work subscribes on and hands its results over on.
 */
class RxTransformers(
    val subscribeOn: Scheduler,
    val observeOn: Scheduler
)
