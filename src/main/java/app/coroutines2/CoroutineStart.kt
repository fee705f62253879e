/*
 * Starts a suspend block that has a receiver directly on the calling thread, without going through
 * a dispatcher, and turns its immediate outcome into a resumption, a returned value or a thrown
 * exception. startUndispatched hands every outcome to the completion continuation. The two
 * ScopeCoroutine extensions use the scope itself as the continuation and settle its state through
 * makeCompletingOnce. They then return the value, return COROUTINE_SUSPENDED, or throw. The
 * checked variant differs only when the failure is a JobCancellationException whose coroutine is
 * this scope.
 */
package app.coroutines2

import app.coroutines.COMPLETING_WAITING_CHILDREN
import app.coroutines.CompletedExceptionally
import app.coroutines.JobCancellationException
import app.coroutines.stackTraceRecoveryEnabled
import app.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

public fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    // The probed continuation is used for both the start and every resume, so all outcomes reach
    // the same object.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The context's thread elements stay installed only while the synchronous part of the
        // block runs, and the finally block restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is delivered as a failure instead of escaping to the caller, and the
        // return skips the success path.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the block resumes the completion itself later, so nothing is sent
    // here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <T, R> ScopeCoroutine<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a completed-exceptionally result, so it passes through
        // makeCompletingOnce like any other result.
        CompletedExceptionally(e, false)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = makeCompletingOnce(result)

    // Waiting for children is reported as a suspension, so the caller gets the outcome later through
    // the scope instead of now.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    if (state is CompletedExceptionally) {
        val exception = state.cause
        // The trace is rebuilt against uCont only when recovery is enabled and uCont is a stack
        // frame; otherwise the cause is thrown as is.
        throw if (stackTraceRecoveryEnabled && uCont is CoroutineStackFrame)
            recoverStackTrace(exception, uCont)
        else
            exception
    }

    return unboxState(state)
}

fun <T, R> ScopeCoroutine<T>.undispatchedResultChecked(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = makeCompletingOnce(result)

    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    if (state is CompletedExceptionally) {
        val exception = state.cause
        
        // A cancellation raised by this very scope is not rethrown; the block's own result is used instead
        if (exception is JobCancellationException && exception.coroutine === this) {
            // If the block itself failed, its own cause is thrown; otherwise its raw result is
            // returned, not the unboxed state.
            if (result is CompletedExceptionally) {
                val result2 = result.cause
                throw if (stackTraceRecoveryEnabled && uCont is CoroutineStackFrame)
                    recoverStackTrace(result2, uCont)
                else
                    result2
            }
            return result
        } else {
            throw if (stackTraceRecoveryEnabled && uCont is CoroutineStackFrame)
                recoverStackTrace(exception, uCont)
            else
                exception
        }
    }

    return unboxState(state)
}
