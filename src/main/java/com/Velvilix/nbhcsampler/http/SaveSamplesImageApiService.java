/*
 * Declares a multipart POST to UploadLabDocument. It sends eight named text parts, from userid
 * through WHIRID, followed by one unnamed file part, and emits the reply as a
 * SaveSignatureImagesResponse.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SaveSamplesImageApiService {

    /**
     * Each RequestBody is written as its own form-data part under the annotation's name, with its
     * content type taken from the body itself.
     */
    @Multipart
    @POST("UploadLabDocument")
    Observable<SaveSignatureImagesResponse> uploadSamplesImageDetails(
            @Part("userid") RequestBody userId,
            @Part("sRefCOde") RequestBody refCode,
            @Part("nCaseId") RequestBody caseId,
            @Part("sEnqNo") RequestBody enquiryNo,
            @Part("sStackNo") RequestBody stackNo,
            @Part("sLayerNo") RequestBody layerNo,
                                                         @Part("random") RequestBody random,
                                                         @Part("WHIRID") RequestBody WHIRID,
            @Part MultipartBody.Part image);
}
