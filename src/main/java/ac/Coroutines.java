/*
 * Static entry points that pass each call straight through, either to CoroutineIntrinsicsJvm or to
 * the inherited CoroutineIntrinsics method, and add no logic of their own.
 */
package ac;

import hc.Function2;

import util.Unit;

import zb.Continuation;

public final class Coroutines extends CoroutineIntrinsics {
    public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> probeCompletion) {
        return CoroutineIntrinsicsJvm.createCoroutineUnintercepted(block, receiver, probeCompletion);
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return CoroutineIntrinsicsJvm.intercepted(continuation);
    }

    /**
     * Returns the object from the parent class unchanged and does no other work.
     */
    public static Object getCoroutineSuspended() {
        return CoroutineIntrinsics.getCoroutineSuspended();
    }
}
