/*
 * Retrofit call that fetches a PDF's raw response body from a full URL the caller supplies.
 */
package uk.co.quadelix.backend.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MediaApi {

  @GET
  Single<ResponseBody> getPDF(@Url String url);

}
