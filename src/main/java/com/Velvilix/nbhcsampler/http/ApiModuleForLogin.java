package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Builds the HTTP stack for the login API.
 */
@dagger.Module
public class ApiModuleForLogin extends ApiModule {

    /**
     * No session exists before login, so the login client carries no session headers.
     */
    @Override
    public OkHttpClient provideClient(final Context context) {
        return provideClient();
    }

    @Provides
    public LoginApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(LoginApiService.class);
    }
}
