package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the stack layer photo upload API.
 */
@dagger.Module
public class ApiModuleForSaveStackLayerImages extends ApiModule {

    @Provides
    public SaveStackLayerImagesApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(SaveStackLayerImagesApiService.class);
    }
}
