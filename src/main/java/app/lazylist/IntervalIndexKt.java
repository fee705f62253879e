/*
 * Finds which interval of a vector sorted by start index contains a given item index, using binary
 * search.
 */
package app.lazylist;

import vector.ItemVector;

public final class IntervalIndexKt {
    public static final int findIntervalIndex(ItemVector intervals, int index) {
        return binarySearchInterval(intervals, index);
    }

    // Binary search over intervals sorted by start index; returns the interval containing index.
    private static final <T> int binarySearchInterval(ItemVector<IntervalList.Interval2<T>> intervals, int index) {
        int min = 0;
        // An empty vector gives max -1, so the loop is skipped and 0 is returned.
        int max = intervals.getSize() - 1;
        while (min < max) {
            int mid = min + (max - min) / 2;
            IntervalList.Interval2 midVal = (IntervalList.Interval2) intervals.getContent()[mid];
            int midValStartIndex = midVal.getStartIndex();
            if (midValStartIndex == index) {
                return mid;
            } else if (midValStartIndex < index) {
                // When mid starts before index, the next interval's start decides: for starts 0,
                // 5, 12 and index 7, mid is 1 and the next start is 12, so 1 is returned. The read
                // at min is in bounds because min never exceeds max here.
                min = mid + 1;
                IntervalList.Interval2 nextVal = (IntervalList.Interval2) intervals.getContent()[min];
                if (index < nextVal.getStartIndex()) {
                    return mid;
                }
            } else {
                max = mid - 1;
            }
        }
        // Reached when min meets max; for starts 0, 5, 12 and index 20, this returns 2.
        return min;
    }
}
