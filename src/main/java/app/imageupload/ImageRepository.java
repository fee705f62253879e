/*
 * Reactive photo-file operations, where shrink and delete only signal completion, exists emits a
 * boolean and photoFolder emits a folder path.
 */
package app.imageupload;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * shrinkFile, exists and delete take a path argument, while photoFolder takes none.
 */
public interface ImageRepository {
    Completable shrinkFile(String path);

    Single<Boolean> exists(String path);

    Single<String> photoFolder();

    Completable delete(String path);
}
