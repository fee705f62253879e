/*
 * Click listener that forwards each click and its view to a handler, along with a position fixed
 * when the listener is built.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {

    final PositionClickHandler callback;
    final int position;

    public ClickPositionListener(PositionClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reports the position passed to the constructor, whatever position the view may hold by
        // the time it is clicked.
        callback.onItemClick(position, view);
    }

    public interface PositionClickHandler {
        public void onItemClick(int position, View view);
    }
}
