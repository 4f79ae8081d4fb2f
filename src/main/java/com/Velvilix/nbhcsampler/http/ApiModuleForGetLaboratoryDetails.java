package com.Velvilix.nbhcsampler.http;

import dagger.Provides;

/**
 * Builds the HTTP stack for the laboratory list API.
 */
@dagger.Module
public class ApiModuleForGetLaboratoryDetails extends ApiModule {

    @Provides
    public GetLaboratoryDetailsApiService provideApiService() {
        return provideRetrofit(BASE_URL, provideClient()).create(GetLaboratoryDetailsApiService.class);
    }
}
