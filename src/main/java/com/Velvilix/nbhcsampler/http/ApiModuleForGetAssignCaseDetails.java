package com.Velvilix.nbhcsampler.http;

import dagger.Provides;

/**
 * Builds the HTTP stack for the cases assigned to a login API.
 */
@dagger.Module
public class ApiModuleForGetAssignCaseDetails extends ApiModule {

    @Provides
    public GetAssignCaseDetailsApiService provideApiService() {
        return provideRetrofit(BASE_URL, provideClient()).create(GetAssignCaseDetailsApiService.class);
    }
}
