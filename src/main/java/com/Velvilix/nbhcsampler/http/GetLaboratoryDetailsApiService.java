/*
 * Declares a parameterless POST to GetLaboratoryDetails whose reply is emitted as one list of
 * GetLaboratoryDetail entries.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface GetLaboratoryDetailsApiService {

    @POST("GetLaboratoryDetails")
    Observable<List<GetLaboratoryDetail>> getLabDetails();
}
