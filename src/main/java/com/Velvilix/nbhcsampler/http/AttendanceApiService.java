/*
 * Declares one form-encoded POST to the AttendanceSampler endpoint. It sends an attendance action
 * with its time, position, warehouse details and role, and yields the reply body as a String
 * through an RxJava Observable that issues the request when subscribed.
 */
package com.Velvilix.nbhcsampler.http;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. The Retrofit used must have a
 * converter that can read a plain String body and a call adapter for RxJava Observable.
 */
public interface AttendanceApiService {

    /**
     * Latitude and longitude are sent as double, fractional degrees included.
     * The Date goes through Retrofit's string conversion, and each list entry becomes its own
     * sFrequency field.
     */
    @POST("AttendanceSampler")
    @FormUrlEncoded
    Observable<String> getAttendanceDetails(@Field("sType") String attendanceActionType,
                                            @Field("dDatetime") Date datetime,
                                            @Field("nLatitude") double latitude,
                                            @Field("nLongitude") double longitude,
                                            @Field("sAddress") String address,
                                            @Field("sRemarks") String remarks,
                                            @Field("sWarehouseCode") String warehouseCode,
                                            @Field("sWarehouseAddress") String warehouseAddress,
                                            @Field("sWarehouseName") String warehouseName,
                                            @Field("nIsLockSeal") int isLockSeal,
                                            @Field("nRefCode") int refCode,
                                            @Field("sRole") String role,
                                            @Field("sFrequency") List<String> frequency
                                            );
}
