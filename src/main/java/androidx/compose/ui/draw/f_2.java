/*
 * Extends h_2 with K, which takes a b_2 carrying density, direction and size.
 */
package androidx.compose.ui.draw;

public interface f_2 extends h_2 {
    void K(b_2 drawParams);
}
