/*
 * Remote lookup that trades a PIN and date of birth for an auth response stream.
 */
package uk.co.quadelix.driver.feature.drivers;

import io.reactivex.Observable;

public interface RemoteUserAuthRepository {

    Observable<AuthResponseDataModel> getUserAuthToken(String pin, String dateOfBirth);

}
