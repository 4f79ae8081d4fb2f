/*
 * Declares a multipart POST to UploadLayerDocument. It carries the same nine named text parts and
 * trailing file part as the StackNoDocument upload, and emits the reply as a
 * SaveStackImagesResponse.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SaveStackLayerImagesApiService {

    /**
     * Only the endpoint path separates this call from the StackNoDocument upload, so the two
     * interfaces take identical arguments in identical order.
     */
    @Multipart
    @POST("UploadLayerDocument")
    Observable<SaveStackImagesResponse> uploadStackImagesDetails(
            @Part("userid") RequestBody userId,
            @Part("sRefCOde") RequestBody refCode,
            @Part("nCaseId") RequestBody caseId,
            @Part("sEnqNo") RequestBody enquiryNo,
            @Part("sStackNo") RequestBody sStackNo,
            @Part("sStackId") RequestBody sStackId,
            @Part("sLayerNo") RequestBody sLayerNo,
            @Part("random") RequestBody random,
            @Part("WHIRID") RequestBody WHIRID,
            @Part MultipartBody.Part image);
}
