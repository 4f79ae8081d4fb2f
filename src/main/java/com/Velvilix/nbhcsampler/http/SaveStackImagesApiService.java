/*
 * Declares a multipart POST to StackNoDocument. It sends nine named text parts, including both
 * sStackNo and sStackId, followed by one file part, and emits the reply as a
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

public interface SaveStackImagesApiService {
    /**
     * The unnamed image part must be a MultipartBody.Part that already carries its form-data name
     * and file name, since the annotation supplies none.
     */
    @Multipart
    @POST("StackNoDocument")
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
