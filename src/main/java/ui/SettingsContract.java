/*
 * Supplies a current index and a list of ImageRepository items.
 */
package ui;

import java.util.List;

public interface SettingsContract {
    int getIndex();

    List<ImageRepository> getItems();
}
