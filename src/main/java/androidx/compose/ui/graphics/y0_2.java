/*
 * Takes a v0_2 with a forceClosed flag, offers a float read, and a call taking start and stop
 * distances plus a destination v0_2.
 */
package androidx.compose.ui.graphics;

public interface y0_2 {
    void a(v0_2 path, boolean forceClosed);

    float b();

    boolean c(float startDistance, float stopDistance, v0_2 destination, boolean startWithMoveTo);
}
