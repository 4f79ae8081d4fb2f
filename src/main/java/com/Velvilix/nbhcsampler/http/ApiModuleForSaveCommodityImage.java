package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.Provides;

/**
 * Builds the HTTP stack for the commodity photo upload API.
 */
@dagger.Module
public class ApiModuleForSaveCommodityImage extends ApiModule {

    @Provides
    public SaveCommodityImageApiService provideApiService(final Context context) {
        return provideRetrofit(BASE_URL, provideClient(context)).create(SaveCommodityImageApiService.class);
    }
}
