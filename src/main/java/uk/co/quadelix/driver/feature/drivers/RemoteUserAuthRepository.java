package uk.co.quadelix.driver.feature.drivers;

import io.reactivex.Single;

public interface RemoteUserAuthRepository {

    /**
     * Exchanges a driver id and PIN for an auth response; a failure arrives as the Single's error.
     */
    Single<AuthResponseDataModel> getUserAuthToken(String driverId, String pin);

}
