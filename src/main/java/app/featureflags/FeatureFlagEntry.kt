/*
 * One feature flag: its key and whether it is switched on.
 */
package app.featureflags

data class FeatureFlagEntry(val key: String, val enabled: Boolean)
