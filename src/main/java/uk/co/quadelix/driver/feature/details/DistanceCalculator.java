package uk.co.quadelix.driver.feature.details;

import util.KeyValuePair;

public interface DistanceCalculator {
    /**
     * Both points are pairs of Double values, and the distance comes back as a float.
     */
    float distanceBetween(KeyValuePair<Double, Double> start,
        KeyValuePair<Double, Double> end);
}
