/*
 * Caches a driver's name, token, id, permissions and health-and-safety flag in memory. Each value
 * is loaded once at construction from the private SharedPreferences file named by PREFS_NAME.
 * Setters update the cached field and then write through to the preferences, while getters read
 * only the cache. Changes made to the file after construction are therefore not seen. Permissions
 * and the health-and-safety flag are stored as Gson JSON strings.
 */
package uk.co.quadelix.driver.feature.drivers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class LocalUserAuthRepositoryImpl(private val context: Context) : LocalUserAuthRepository {
    private var _name: String?
    private var _authToken: String?
    private var _driverId: String?
    private var _permissions: DriverPermissions
    private var _healthAndSafetyCompleted: Boolean

    companion object {
        private const val PREFS_NAME = "AUTH"
        private const val NAME = "NAME"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val DRIVERID = "DRIVER_ID"
        const val DRIVER_PERMISSIONS_KEY = "DRIVER_PERMISSIONS"
        private const val HEALTH_AND_SAFETY_COMPLETED_KEY = "HEALTH_AND_SAFETY_COMPLETED_KEY"
    }

    init {
        _authToken = getFromSharedPrefs(AUTH_TOKEN)
        _name = getFromSharedPrefs(NAME)
        _driverId = getFromSharedPrefs(DRIVERID)
        _permissions = getPermissionsFromSharedPrefs()
        // Gson writes true as "true", so the flag round-trips. A missing key or any other text
        // reads as false.
        _healthAndSafetyCompleted = getFromSharedPrefs(HEALTH_AND_SAFETY_COMPLETED_KEY).equals("true")
    }

    private fun getFromSharedPrefs(key: String): String? {
        val value = getSharedPrefs().getString(key, "")
        // Missing keys and empty strings both become null, so a name saved as "" reads back as
        // null after a restart.
        return when (value.isNullOrEmpty()) {
            true -> null
            else -> value
        }
    }

    private fun getPermissionsFromSharedPrefs(): DriverPermissions {
        val default = DriverPermissions()
        val permissionJson = getFromSharedPrefs(DRIVER_PERMISSIONS_KEY)
        // Empty JSON is already mapped to null by getFromSharedPrefs, so the null test alone leads
        // to the defaults here.
        if (permissionJson == null || permissionJson.isEmpty()) return default
        return try {
            Gson().fromJson(permissionJson, DriverPermissions::class.java)
        } catch (e: Exception) {
            default
        }
    }

    private fun getSharedPrefs(): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun saveToSharedPrefs(key: String, value: String?) {
        val sharedPrefs = getSharedPrefs()
        with (sharedPrefs.edit()) {
            // A null value removes the key, so passing null to a setter reads back as null on the
            // next load.
            putString(key, value)
            // apply writes asynchronously, and the cached field is set first so getters reflect
            // the change at once.
            apply()
        }
    }

    override fun clearDriverPermissions() {
        // The cache is reset to defaults along with removing the stored JSON, so getPermissions
        // matches what a later load would return.
        _permissions = DriverPermissions()
        val sharedPrefs = getSharedPrefs()
        with(sharedPrefs.edit()) {
            remove(DRIVER_PERMISSIONS_KEY)
            apply()
        }
    }

    override fun getAuthToken(): String? {
        return _authToken
    }

    override fun getDriverId(): String? {
        return _driverId
    }

    override fun getHealthAndSafetyCompleted(): Boolean {
        return _healthAndSafetyCompleted
    }

    override fun getName(): String? {
        return _name
    }

    override fun getPermissions(): DriverPermissions {
        return _permissions
    }

    override fun setAuthToken(authToken: String?) {
        _authToken = authToken
        saveToSharedPrefs(AUTH_TOKEN, authToken)
    }

    override fun setDriverId(driverId: String?) {
        _driverId = driverId
        saveToSharedPrefs(DRIVERID, driverId)
    }

    override fun setHealthAndSafetyCompleted(completed: Boolean) {
        _healthAndSafetyCompleted = completed
        val jsonCompleted = Gson().toJson(completed)
        if (jsonCompleted != null) saveToSharedPrefs(HEALTH_AND_SAFETY_COMPLETED_KEY, jsonCompleted)
    }

    override fun setName(name: String?) {
        _name = name
        saveToSharedPrefs(NAME, name)
    }

    override fun setPermissions(value: DriverPermissions) {
        _permissions = value
        val json = Gson().toJson(value)
        if (json != null) saveToSharedPrefs(DRIVER_PERMISSIONS_KEY, json)
    }
}
