/*
 * Declares a form-encoded POST to GetAssignCaseDetails that sends a login ID and emits the
 * returned list of AssignCaseDetail records as one Observable item.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetAssignCaseDetailsApiService {

    @POST("GetAssignCaseDetails")
    @FormUrlEncoded
    Observable<List<AssignCaseDetail>> getAssignCaseDetails(@Field("loginID") String loginID);
}
