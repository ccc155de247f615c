/*
 * Retrofit calls to the school's server for the tracking screen: first the user's route, then, per
 * vehicle, where and how that vehicle's position is read.
 */
package com.renrira.ssms.gps;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each call sends the platform and the user's token as query parameters; VehicleTrackingActivity
 * passes "mobile" and the token of the stored user.
 */
public interface TransportService {

    /** The user's route, as a Transport. */
    @GET("rest/transport")
    Call<ZResponse> transport(@Query("__platform__") String platform,
                              @Query("__token__") String token);

    /** The vehicle's GpsContext. */
    @GET("rest/transport/gps")
    Call<ZResponse> gpsContext(@Query("__platform__") String platform,
                               @Query("__token__") String token,
                               @Query("vehicle_pk") long vehiclePk);
}
