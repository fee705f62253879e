package kotlinx.coroutines.channels

import kotlinx.coroutines.runBlocking

/**
 * Sends this [element] to the channel, *blocking* the caller while the channel's buffer is full or
 * a rendezvous channel does not have a suspended receiver.
 *
 * This is a way to call the [SendChannel.send] `suspend` function from a blocking code, using [runBlocking].
 * A non-blocking [SendChannel.trySend] is attempted first.
 */
internal fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> =
    trySend(element)
        .takeIf {
            // Only a failed trySend falls back to the blocking send. A success skips runBlocking
            // and yields success below.
            it.isFailure
        }
        ?.let {
            runBlocking {
                try {
                    send(element)
                    ChannelResult.success(Unit)
                } catch (e: Throwable) {
                    // Any exception from send, including closing or cancellation, becomes a closed
                    // result instead of being thrown.
                    ChannelResult.closed(e)
                }
            }
        }
        ?: ChannelResult.success(Unit)
