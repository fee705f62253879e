package app.drawing;

import androidx.compose.ui.graphics.x_2;

/**
 * Holds the drawing canvas, paint and size used while drawing.
 */
public interface GraphicsLayerOwner {

    DrawingCanvas getCanvas();

    x_2 getPaint();

    /**
     * The size is a packed long, read and written as a single value.
     */
    long getSize();

    void setSize(long value);
}
