/*
 * Computes a float distance between a start and an end pair of doubles.
 */
package uk.co.quadelix.driver.feature.details;

import kotlin.Pair;

public interface DistanceCalculator {
    float distanceBetween(Pair<Double, Double> start,
        Pair<Double, Double> end);
}
