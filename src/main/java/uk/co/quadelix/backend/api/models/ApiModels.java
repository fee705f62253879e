/*
 * String constants compared against backend values: two job types, then five conditions.
 */
package uk.co.quadelix.backend.api.models;

/**
 * Holds only static constants, read through the class name.
 */
public final class ApiModels {
    /**
     * Job types are lower snake case; the condition values below are capitalised, and equals is
     * case-sensitive.
     */
    public static final String CLEARANCE = "snow_clearance";
    public static final String GRITTING = "gritting";
    // conditions
    public static final String DRY = "Dry";
    public static final String WET = "Wet";
    public static final String SNOW = "Snow";
    public static final String ICE = "Ice";
    public static final String RAIN = "Rain";
}
