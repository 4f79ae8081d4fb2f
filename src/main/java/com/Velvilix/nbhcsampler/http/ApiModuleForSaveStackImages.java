package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the stack photo upload API.
 */
@dagger.Module
public class ApiModuleForSaveStackImages extends ApiModule {

    @Provides
    public SaveStackImagesApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(SaveStackImagesApiService.class);
    }
}
