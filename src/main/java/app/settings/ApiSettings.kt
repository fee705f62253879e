package app.settings

/**
 * Where the backend is. The address is a setting: the system property [BASE_URL_PROPERTY], else the
 * backend on this machine.
 */
class ApiSettings(
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
) {
    companion object {
        const val BASE_URL_PROPERTY = "quadelix.api.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
    }
}
