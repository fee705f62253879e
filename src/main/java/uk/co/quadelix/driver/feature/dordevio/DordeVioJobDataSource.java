package uk.co.quadelix.driver.feature.dordevio;

import io.reactivex.b_2;
import io.reactivex.y_2;

import java.util.List;

/**
 * Supplies snow sites as SnowSite2 jobs, and deletes them by job id.
 */
public interface DordeVioJobDataSource {
   y_2<List<SnowSite2>> getJobs();

   b_2 deleteJobs(List<Long> jobIds);
}
