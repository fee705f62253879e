package uk.co.quadelix.driver.feature.login;

import io.reactivex.b_2;

/**
 * Signs out; takes no arguments.
 */
public interface LogoutUseCase {
    b_2 logout();
}
