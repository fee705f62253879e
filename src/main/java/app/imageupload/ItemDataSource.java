package app.imageupload;

import app.model.Image;

import io.reactivex.Completable;
import io.reactivex.y_2;

/**
 * Insert and delete return Completable, and observeItem returns the y_2 type.
 */
public interface ItemDataSource {
    Completable insertItem(Image image);
    y_2<Image> observeItem();
    Completable deleteItem(Image image);
}
