/*
 * Maps text to a WeatherType by comparing it with each constant's label, ignoring case.
 */
package uk.co.quadelix.driver.feature.jobs;

import kotlin.text.StringsKt;

final public class WeatherTypeLookup {
    static public final WeatherType parseWeatherType(String name) {

        WeatherType[] values = WeatherType.values();
        WeatherType result = null;
        int len = values.length;
        for (int i = 0; i < len; ++i) {
            // Case-insensitive, and the first match in declaration order wins: "Snow" gives SNOW,
            // while "rain" matches nothing and falls through to UNKNONW.
            if (StringsKt.equals(values[i].getLabel(), name, true)) {
                result = values[i];

                break;
            }
        }

        return (result != null) ? result : WeatherType.UNKNONW;
    }
}
