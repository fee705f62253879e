/*
 * Keeps a key-to-enabled map that each setFeatureFlags call replaces whole; unset keys read false,
 * and a repeated key keeps its last entry.
 */
package app.featureflags

/**
 * The feature flags in force: the remote ones once loaded, else the defaults.
 */
class FeatureFlagsRepository {
    @Volatile
    private var flags = emptyMap<String, Boolean>()

    fun setFeatureFlags(entries: List<FeatureFlagEntry>) {
        flags = entries.associate { it.key to it.enabled }
    }

    fun isEnabled(key: String): Boolean = flags[key] ?: false
}
