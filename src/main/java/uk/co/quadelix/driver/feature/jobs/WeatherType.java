/*
 * Weather kinds, each carrying a text label; WeatherTypeLookup matches against these labels and
 * uses UNKNONW as its fallback.
 */
package uk.co.quadelix.driver.feature.jobs;

public enum WeatherType {
    SNOW("snow"),
    GRIT("grit"),
    UNKNONW("");

    private final String label;

    private WeatherType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
