package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the lab (sample) photo upload API.
 */
@dagger.Module
public class ApiModuleForSaveSamplesImages extends ApiModule {

    @Provides
    public SaveSamplesImageApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(SaveSamplesImageApiService.class);
    }
}
