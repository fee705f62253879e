/*
 * Locally stored session data for a driver: auth token, permissions, id, name and
 * health-and-safety completion, each with a setter and getter.
 */
package uk.co.quadelix.driver.feature.drivers;

public interface LocalUserAuthRepository {


    void setAuthToken(String authToken);

    String getAuthToken();

    void setPermissions(DriverPermissions settings);

    DriverPermissions getPermissions();

    void setDriverId(String id);

    String getDriverId();

    void setName(String fullName);

    String getName();

    void setHealthAndSafetyCompleted(boolean completed);

    boolean getHealthAndSafetyCompleted();

    void clearDriverPermissions();
}
