package app.imageupload;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * saveToken, hasToken and deleteToken take a format argument, while loadToken takes none.
 */
public interface TokenStore {
    Completable saveToken(String format);

    Single<Boolean> hasToken(String format);

    Single<String> loadToken();

    Completable deleteToken(String format);
}
