/*
 * Describes a sequence of intervals, each an immutable Interval2 holding a start index, a size and
 * a value. The intervals can be read by position, or walked between a start and end index with a
 * callback.
 */
package app.lazylist;

import functions.ValuePredicate;
import util.Unit;

public interface IntervalList<T> {
    int getSize();

    Interval2<T> get(int index);

    void forEachInterval(int startIndex, int endIndex, ValuePredicate<? super Interval2<? extends T>, Unit> block);

    public static final class Interval2<T>
    {
        private final int startIndex;
        private final int size;
        private final T value;

        public Interval2(int startIndex, int size, T value) {
            this.startIndex = startIndex;
            this.size = size;
            this.value = value;
            String message;
            // A negative start, or a size of zero or less, is rejected with
            // IllegalArgumentException. For example, new Interval2(3, 0, v) fails with "size
            // should be >0, but was 0", while a start of 0 with a size of 1 is valid.
            if (startIndex < 0) {
                message = "startIndex should be >= 0, but was " + startIndex;
                throw new IllegalArgumentException(message.toString());
            }

            if (size <= 0) {
                message = "size should be >0, but was " + size;
                throw new IllegalArgumentException(message.toString());
            }
        }

        public final int getSize() {
            return this.size;
        }

        public final int getStartIndex() {
            return this.startIndex;
        }

        public final T getValue() {
            return this.value;
        }
    }

}
