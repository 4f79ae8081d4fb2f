package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the customer signature upload API.
 */
@dagger.Module
public class ApiModuleForSaveSignatureImage extends ApiModule {

    @Provides
    public SaveSignatureImageApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(SaveSignatureImageApiService.class);
    }
}
