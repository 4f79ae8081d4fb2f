package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the deep-digging photo uploads of a rejected case API.
 */
@dagger.Module
public class ApiModuleForDeepDiggingImages extends ApiModule {

    @Provides
    public UploadDeepDiggingImagesApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(UploadDeepDiggingImagesApiService.class);
    }
}
