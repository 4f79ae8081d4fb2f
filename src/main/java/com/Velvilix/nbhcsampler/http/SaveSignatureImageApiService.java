/*
 * Declares a multipart POST to UploadSignatureDocument that sends one file part first, then eight
 * named text parts, and emits the reply as a SaveSignatureImagesResponse.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SaveSignatureImageApiService {

    /**
     * Parts enter the body in parameter order, so here the image precedes the text fields and
     * sLayerNo comes last. Callers must pass their arguments in this same order.
     */
    @Multipart
    @POST("UploadSignatureDocument")
    Observable<SaveSignatureImagesResponse> uploadSignatureImageDetails(
            @Part MultipartBody.Part image,
            @Part("userid") RequestBody userId,
            @Part("sRefCOde") RequestBody refCode,
            @Part("nCaseId") RequestBody caseId,
            @Part("sEnqNo") RequestBody enquiryNo,
            @Part("sStackNo") RequestBody stackNo,
            @Part("random") RequestBody random,
            @Part("WHIRID") RequestBody WHIRID,
            @Part("sLayerNo") RequestBody layerNo
    );
}
