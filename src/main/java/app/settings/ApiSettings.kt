/*
 * Both URLs are resolved once, as each instance is built, so later property changes do not reach
 * it. The snow default is plain concatenation onto the resolved base, so the base needs a trailing
 * slash to give a separate path segment.
 */
package app.settings

/**
 * Where the backend is. The address is a setting: the system property [BASE_URL_PROPERTY], else the
 * backend on this machine. The snow web app's page is one too: [SNOW_WEB_URL_PROPERTY], else the
 * backend's "snow-work" page.
 */
class ApiSettings(
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL,
    val snowWebAppUrl: String = System.getProperty(SNOW_WEB_URL_PROPERTY) ?: baseUrl + "snow-work"
) {
    companion object {
        const val BASE_URL_PROPERTY = "quadelix.api.url"
        const val SNOW_WEB_URL_PROPERTY = "quadelix.snow.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
    }
}
