/*
 * Implements the job data source on top of the Retrofit API. It maps fetched snow sites into jobs
 * and sends a list of site ids back to the backend.
 */
package uk.co.quadelix.driver.feature.dordevio

import io.reactivex.Completable
import io.reactivex.Single
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi

class SnowSiteRepository(private val api: QuadeLixRetrofitApi) : DordeVioJobDataSource {
    override fun getJobs(): Single<List<SnowSite>> {
        return api.getSnowSites().map {
            // Only the response's sites list is passed to the mapper. Any other fields of the
            // response are dropped here.
            DordeVioMapper.mapToJobs(it.sites)
        }
    }

    /**
     * The ids are sent as the sitesIds of a CreateSnowJobsRequest. The Completable finishes when
     * the API call does.
     */
    override fun deleteJobs(sites: List<Long>): Completable =
        api.postSnowJobs(
            CreateSnowJobsRequest(
                sitesIds = sites,
            )
        )

}
