package com.Velvilix.nbhcsampler.http;

import dagger.Provides;

/**
 * Builds the HTTP stack for the stacks of a warehouse API.
 */
@dagger.Module
public class ApiModuleForGetStackDetails extends ApiModule {

    @Provides
    public GetStackOnWarehouseDetailsApiService provideApiService() {
        return provideRetrofit(BASE_URL, provideClient()).create(GetStackOnWarehouseDetailsApiService.class);
    }
}
