/*
 * Authenticates a user from a PIN and date of birth, completing on success or signalling an error.
 */
package uk.co.quadelix.driver.feature.login;

import io.reactivex.Completable;

public interface LoginUseCase {
    Completable authUser(String pin, String dateOfBirth);
}
