package app.drawing;

/**
 * Extension of DrawScope that allows the drawing of inner content within the scope.
 */
public interface ContentDrawScope extends DrawScope {
    /**
     * Draws the inner content of this scope; if it is not called, that content is not drawn.
     */
    void drawContent();
}
