package app.drawing;

import androidx.compose.ui.graphics.c0_2;
import androidx.compose.ui.graphics.v0_2;

/**
 * Interface for basic drawing operations.
 */
public interface DrawingCanvas {

    // Calls clipPath, using the default clip operation when bit 2 of mask is set.
    static void clipPathWithDefaults(DrawingCanvas canvas, v0_2 path, int clipOp, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this target does not
        // support.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clipPath-mtrdD-E");
        }
        // When mask bit 2 is set, clipOp was omitted and c0_2.a.b() is used in its place.
        canvas.clipPath(path, (mask & 2) != 0 ? c0_2.a.b() : clipOp);
    }

    // Calls translate, using 0 for each offset whose mask bit is set.
    static void translateWithDefaults(DrawingCanvas canvas, float dx, float dy, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: translate");
        }
        // Mask bit 1 zeroes dx and bit 2 zeroes dy. For example, mask 3 translates by (0, 0)
        // whatever was passed.
        canvas.translate((mask & 1) != 0 ? 0.0F : dx, (mask & 2) != 0 ? 0.0F : dy);
    }

    void translate(float dx, float dy);

    void transform(float[] matrix);

    void scale(float sx, float sy, long pivot);

    void rotate(float degrees, long pivot);

    /**
     * Alters the clip region using the given path.
     *
     * @param clipOp the clip operation to apply with the path
     */
    void clipPath(v0_2 path, int clipOp);

    void setRect(float left, float top, float right, float bottom);

    /**
     * Alters the clip region using the given rectangle.
     *
     * @param clipOp the clip operation to apply with the rectangle
     */
    void clipRect(float left,
                  float top,
                  float right,
                  float bottom,
                  int clipOp);
}
