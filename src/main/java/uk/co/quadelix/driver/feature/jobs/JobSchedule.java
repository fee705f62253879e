/*
 * Time window contract exposing a Joda-Time Interval and a membership test for a DateTime.
 */
package uk.co.quadelix.driver.feature.jobs;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public interface JobSchedule {
    Interval getInterval();

    boolean contains(DateTime time);
}
