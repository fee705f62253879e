package kotlinx.coroutines.channels

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.RESUME_TOKEN
import kotlinx.coroutines.assert
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

/**
 * Channel that buffers at most one element and conflates all subsequent `send` and `trySend` invocations,
 * so that the receiver always gets the last element sent.
 * A new element can be sent without suspension, meaning that it is immediately conflated with the currently buffered element, if any.
 * Back-to-back sent elements are conflated – only the last sent element is received, while previously sent elements are lost.
 */
public open class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock: ReentrantLock = ReentrantLock()

    /** Guarded by [lock] */
    private var value: Any? = EMPTY

    // result is `UndeliveredElementException?`
    @Suppress("UNCHECKED_CAST")
    private fun updateValueLocked(element: Any?): UndeliveredElementException? {
        var result: UndeliveredElementException?
        when {
            // Replacing a buffered element passes the old one to onUndeliveredElement. A handler
            // failure is returned, not thrown, so callers can throw it after releasing the lock.
            value !== EMPTY ->
                result = onUndeliveredElement
                        ?.callUndeliveredElementCatchingException(value as E)
                        .also {
                            value = element
                        }

            else ->
                result = null
                    .also {
                        value = element
                    }
        }

        return result
    }

    protected final override val isBufferAlwaysEmpty: Boolean get() = false
    protected final override val isBufferEmpty: Boolean get() = lock.withLock {
        value === EMPTY
    }
    protected final override val isBufferAlwaysFull: Boolean get() = false
    protected final override val isBufferFull: Boolean get() = false

    protected override fun enqueueReceiveInternal(receive: Receive<E>): Boolean =
        lock.withLock {
            super.enqueueReceiveInternal(receive)
        }

    // result is `OFFER_SUCCESS | Closed<*>` or the offer result of the receiver that took the element
    protected override fun offerInternal(element: E): Any {
        var receive: ReceiveOrClosed<E>? = null
        lock.withLock {
            closedForSend?.let { return it }

            // Handover to a receiver is only attempted while nothing is buffered. Otherwise the
            // new element simply replaces the buffered one.
            if (value === EMPTY) {
                // hand the element over to a waiting receiver, if there is one
                do {
                    receive = takeFirstReceiveOrPeekClosed() ?: break

                    if (receive is Closed<*>) return receive!!

                    // A null token means this receiver could not be resumed, so the loop tries the
                    // next one.
                    val token = receive!!.tryResumeReceive(element, null)
                    if (token != null) {
                        assert { token === RESUME_TOKEN }
                        return@withLock
                    }
                } while (true)
            }

            val result = updateValueLocked(element)
            // The new element is already stored when the handler failure for the replaced one is
            // thrown.
            if (result != null) throw result

            return OFFER_SUCCESS
        }

        // reached only when a receiver took the element
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult
    }

    protected override fun onCancelIdempotent(wasClosed: Boolean) {
        // The buffered element is cleared under the lock, but its handler failure is thrown only
        // after super has run, so cancellation completes first.
        val undeliveredElementException = lock.withLock {
            updateValueLocked(EMPTY)
        }

        super.onCancelIdempotent(wasClosed)

        undeliveredElementException?.let { throw it }
    }

    // result is `E | POLL_FAILED | Closed<*>`
    protected override fun pollInternal(): Any? =
        lock.withLock {
            when  {
                // With nothing buffered, a closed channel reports its Closed token; an open one
                // reports POLL_FAILED.
                value === EMPTY ->
                    closedForSend ?: POLL_FAILED

                else ->
                    value
                        .also {
                            // Taking the element empties the buffer, so each buffered value is
                            // received at most once.
                            value = EMPTY
                        }
            }
        }

    protected override val bufferDebugString: String get() = lock.withLock { "(value=$value)" }
}
