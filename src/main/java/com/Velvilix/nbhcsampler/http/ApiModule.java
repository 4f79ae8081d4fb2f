/*
 * Builds OkHttp clients and Retrofit instances. builder() sets logging and timeouts, provideClient
 * adds the session headers or leaves them out, and provideRetrofit joins a base URL, a client, the
 * RxJava2 call adapter and the lenient Gson. Subclasses call provideRetrofit(BASE_URL,
 * provideClient(...)) in their provider methods, so each call builds a new client and a new
 * Retrofit.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import com.Velvilix.nbhcsampler.Session.SessionManager;
import com.Velvilix.nbhcsampler.http.ApiModels.Constant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP stack shared by the ApiModuleForX modules, built as ApiModuleForAttendance builds its own.
 * Each module adds the provideApiService method of its service.
 */
public class ApiModule {

    public final String BASE_URL = Constant.url;

    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Client of the services called after login: every request carries the auth, imei and loginID
     * values read from the session when the client is built.
     */
    public OkHttpClient provideClient(final Context context) {
        // The session is read once, here, so a login or logout after this client is built does not
        // change its headers. OkHttp's header() rejects a null value, so a session missing one of
        // these keys makes every request throw.
        final HashMap<String, String> user = new SessionManager(context).getUserDetails();
        return builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .header("auth", user.get(SessionManager.KEY_USERAUTH))
                                .header("imei", user.get(SessionManager.KEY_IMEI))
                                .header("loginID", user.get(SessionManager.KEY_LDAPID))
                                .build());
                    }
                })
                .build();
    }

    public OkHttpClient provideClient() {
        return builder().build();
    }

    OkHttpClient.Builder builder() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status with its size and time, not
        // headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES);
    }

    public Retrofit provideRetrofit(String BASE_URL, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
