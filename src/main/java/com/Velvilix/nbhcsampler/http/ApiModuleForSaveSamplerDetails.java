package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the sample records of a case API.
 */
@dagger.Module
public class ApiModuleForSaveSamplerDetails extends ApiModule {

    @Provides
    public SaveSamplerDetailsApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(SaveSamplerDetailsApiService.class);
    }
}
