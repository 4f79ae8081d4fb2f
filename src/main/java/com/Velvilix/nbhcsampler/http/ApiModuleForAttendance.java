/*
 * Builds the attendance API client. provideApiService builds an OkHttpClient, wraps it in a
 * Retrofit instance on Constant.url and creates AttendanceApiService from that. provideClient
 * copies the stored userauth, ldapid and imei from SessionManager into fields, and a header
 * interceptor puts those fields on every request. provideRetrofit relies on the gson field that
 * provideClient sets, so provideClient must run first on the same instance.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModuleForAttendance {

    public  final String BASE_URL = Constant.url;

    Gson gson;
    public String Auth = "";
    public String imei = "";
    public String loginID = "";



    @Provides
    public OkHttpClient provideClient(final Context context) {
        SessionManager sessionManager = new SessionManager(context);
        gson = new GsonBuilder()
                .setLenient()
                .create();

        // These are read once, when the client is built, and a key never saved yields null. The
        // interceptor reads the fields at request time, so a later provideClient call on this
        // module also changes the headers of clients built earlier.
        Auth = sessionManager.getUserDetails().get("userauth");
        loginID = sessionManager.getUserDetails().get("ldapid");
        imei = sessionManager.getUserDetails().get("imei");

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        // header replaces any existing value of the same name rather than adding a
                        // second one.
                        Request.Builder requestBuilder = request.newBuilder()
                                .header("auth", Auth)
                                .header("imei", imei)
                                .header("loginID", loginID);
                        Request newRequest = requestBuilder.build();
                        return chain.proceed(newRequest);
                    }
                }) // Here add custom header
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .build();

    }

    @Provides
    public Retrofit provideRetrofit(String BASE_URL, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }



    @Provides
    public AttendanceApiService provideApiService(final Context context) {

        // Builds a fresh client and Retrofit on every call, so the session values are read again
        // each time.
        Retrofit retrofit = provideRetrofit(BASE_URL, provideClient(context));
        return retrofit.create(AttendanceApiService.class);
    }


}
