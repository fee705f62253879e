/*
 * Performs logout, completing when it is done or emitting an error.
 */
package uk.co.quadelix.driver.feature.login;

import io.reactivex.Completable;

public interface LogoutUseCase {
    Completable logout();
}
