package app.imageupload;

import app.model.Image;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Insert and delete return Completable, and observeItem returns a Single.
 */
public interface ItemDataSource {
    Completable insertItem(Image image);
    Single<Image> observeItem();
    Completable deleteItem(Image image);
}
