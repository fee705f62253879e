/*
 * Drains queued items into s on behalf of qd: drainLoop polls items and hands each one to
 * qd.accept, and after every poll checkTerminated decides whether to stop for cancellation,
 * completion or error. createQueue picks the queue type from the sign of its argument.
 */
package app.collections;

import app.disposables.Disposable;
import app.queue.ClearableQueue;
import app.queue.PollableQueue;
import app.queue.impl.SpscQueue;
import app.queue.impl.UnboundedQueue;
import io.reactivex.w_2;

public final class QueueDrainHelper {

    public static <T, U> boolean checkTerminated(boolean d, boolean empty, w_2<?> s, boolean delayError,
                                                 ClearableQueue<?> q, Disposable disposable, ImageRepository<T, U> qd) {
        // Cancellation is checked first: queued items are dropped and no terminal signal is sent.
        if (qd.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }

        if (d) {

            // With delayError an error waits until the queue is empty; without it the error goes
            // out at once and the remaining items are cleared.
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = qd.error();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.error();
                if (err != null) {
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    s.onError(err);
                    return true;
                } else if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    s.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    public static <T> ClearableQueue<T> createQueue(int n) {
        // A negative n gives an UnboundedQueue sized by -n; zero or more gives an SpscQueue of n.
        if (n < 0) {
            return new UnboundedQueue<T>(-n);
        }
        return new SpscQueue<T>(n);
    }


    public static <T, U> void drainLoop(PollableQueue<T> q,
                                        w_2<? super U> s, boolean delayError, Disposable disposable, ImageRepository<T, U> qd) {
        int missed = 1;

        for (; ; ) {

            if (checkTerminated(qd.done(), q.isEmpty(), s, delayError, q, disposable, qd)) {
                return;
            }

            for (; ; ) {

                // done is read before polling, so a null poll after done was seen means no item
                // was left behind.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, s, delayError, q, disposable, qd)) {
                    return;
                }

                if (empty) {
                    break;
                }

                qd.accept(s, v);
            }

            // qd.leave gets -missed; a result of 0 ends the drain, and any other result becomes
            // missed for another pass.
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
