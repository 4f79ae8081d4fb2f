/*
 * Declares the form-encoded POST to the login endpoint, sending login ID, password and IMEI fields
 * and emitting the reply parsed as one LoginUsers object.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApiService {

    @POST("login")
    @FormUrlEncoded
    Observable<LoginUsers> getLoginDetails(@Field("loginID") String loginId,
                                     @Field("password") String password,
                                     @Field("imei") String imei);
}
