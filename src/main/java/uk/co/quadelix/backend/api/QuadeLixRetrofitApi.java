/*
 * Retrofit declarations for the driver backend, covering driver listing, authentication, job sync,
 * report, media and issue posting, notifications, snow sites and snow jobs. Relative paths resolve
 * against the Retrofit base URL, and each call runs only when its returned Rx type is subscribed.
 */
package uk.co.quadelix.backend.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uk.co.quadelix.backend.api.models.ApiId;
import uk.co.quadelix.backend.api.models.ApiIssue;
import uk.co.quadelix.backend.api.models.ApiJobsResponse;
import uk.co.quadelix.backend.api.models.ApiNotificationResponse;
import uk.co.quadelix.backend.api.models.ApiReport;
import uk.co.quadelix.driver.feature.drivers.DriverListApiResponse;
import uk.co.quadelix.driver.feature.drivers.UserAuthApiRequest;
import uk.co.quadelix.driver.feature.drivers.UserAuthApiResponse;
import uk.co.quadelix.driver.feature.dordevio.CreateSnowJobsRequest;
import uk.co.quadelix.driver.feature.dordevio.SnowSitesResponse;

public interface QuadeLixRetrofitApi {

  @GET("driver/list")
  Observable<DriverListApiResponse> getDriverList();

  @POST("auth/driver")
  Observable<UserAuthApiResponse> authUser(@Body UserAuthApiRequest postBodyJson);

  /**
   * The argument is sent as the since query parameter, so getJobs(0) requests driver/work?since=0.
   */
  @GET("driver/work")
  Single<ApiJobsResponse> getJobs(@Query("since") long since);

  /**
   * The id fills the {id} path segment, and the server's reply is read as an ApiId.
   */
  @POST("driver/work/{id}/report")
  Single<ApiId> postReport(@Path("id") long id, @Body ApiReport report);

  @GET("driver/notifications")
  Single<ApiNotificationResponse> getNotifications();

  /**
   * Each map key becomes a part name with its RequestBody as content, and the parts are posted
   * under a work_report id rather than a work id.
   */
  @Multipart
  @POST("driver/work_report/{id}/media")
  Completable postReportMedia(@Path("id") long id, @PartMap Map<String, RequestBody> media);

  @POST("driver/work/{id}/issue")
  Completable postIssue(@Path("id") long id, @Body ApiIssue issue);

  @GET("driver/sites/snow")
  Single<SnowSitesResponse> getSnowSites();

  @POST("driver/work/snow")
  Completable postSnowJobs(@Body CreateSnowJobsRequest request);
}
