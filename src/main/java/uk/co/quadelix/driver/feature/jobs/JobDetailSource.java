package uk.co.quadelix.driver.feature.jobs;

import app.model.Location2;

import io.reactivex.p_2;
import io.reactivex.y_2;

/**
 * Details can be observed over time or fetched once.
 */
public interface JobDetailSource {
    p_2<Location2> observeDetails();

    y_2<Location2> fetchDetails();
}
