package uk.co.quadelix.driver.feature.dordevio;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Supplies snow sites as SnowSite jobs, and deletes them by job id.
 */
public interface DordeVioJobDataSource {
   Single<List<SnowSite>> getJobs();

   Completable deleteJobs(List<Long> jobIds);
}
