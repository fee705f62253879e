package kotlinx.coroutines.channels

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: CompletionHandler? = null,
    block: suspend ProducerScope<E>.() -> Unit
) : ReceiveChannel<E> =
        ProducerCoroutine<E>(
            newCoroutineContext(context),
            Channel(capacity, onBufferOverflow),
        )
            .also { coroutine ->
                onCompletion
                    ?.let { coroutine.invokeOnCompletion(handler = it) }

                // The channel is returned without waiting for the block. With a lazy start, the
                // block runs only once the coroutine is started.
                coroutine.start(start, coroutine, block)
            }

/**
 * Awaits for close of this [ProducerScope] channel, invoking the specified [block]
 * as soon as the channel is [closed][SendChannel.close].
 *
 * This suspending function is cancellable: if the [Job] of the current coroutine is cancelled,
 * this function will throw a [CancellationException]; [block] is invoked in that case as well.
 *
 * @throws [IllegalStateException] when it is not invoked from the producer context.
 */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The caller's Job must be this scope itself, so a nested coroutine inside the producer fails
    // this check.
    check(coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs whether the wait ended by the channel closing or by cancellation.
        block()
    }
}
