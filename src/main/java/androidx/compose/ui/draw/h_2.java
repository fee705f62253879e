/*
 * Modifier element with one method, t, which takes a ContentDrawScope.
 */
package androidx.compose.ui.draw;

import t0.Modifier;

import app.drawing.ContentDrawScope;

public interface h_2 extends Modifier.Element {
    void t(ContentDrawScope drawScope);
}
