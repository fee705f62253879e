package app.lazylist;

import coroutines.Completion;
import semantics.ListState;
import util.Unit;

/**
 * A controller interface implemented by each scrollable
 */
public interface ScrollableController {
    /**
     * The scroll and animate calls take a Completion and return Object, so they complete
     * asynchronously rather than returning a plain value.
     */
    boolean isScrolling();

    ListState getState();

    float getScrollOffset();

    /**
     * Scrolls the scroll container by the given distance.
     *
     * @param value the distance by which to scroll, in pixels
     */
    Object scrollBy(float value, Completion<? super Unit> $completion);

    /**
     * Animate to the given item.
     *
     * @param index The index to animate to.
     */
    Object animateScrollToItem(int index, Completion<? super Unit> $completion);
}
