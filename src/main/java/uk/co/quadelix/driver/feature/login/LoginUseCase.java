package uk.co.quadelix.driver.feature.login;

import io.reactivex.b_2;

/**
 * Signs in with the username and password passed as plain strings.
 */
public interface LoginUseCase {
    b_2 login(String username, String password);
}
