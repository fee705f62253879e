package app.imageupload;

import app.model.Image;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Insert and delete return Completable, and observeItem returns the y_2 type.
 */
public interface ItemDataSource {
    Completable insertItem(Image image);
    Single<Image> observeItem();
    Completable deleteItem(Image image);
}
