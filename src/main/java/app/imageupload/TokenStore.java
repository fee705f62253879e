package app.imageupload;

import io.reactivex.Completable;
import io.reactivex.y_2;

/**
 * saveToken, hasToken and deleteToken take a format argument, while loadToken takes none.
 */
public interface TokenStore {
    Completable saveToken(String format);

    y_2<Boolean> hasToken(String format);

    y_2<String> loadToken();

    Completable deleteToken(String format);
}
