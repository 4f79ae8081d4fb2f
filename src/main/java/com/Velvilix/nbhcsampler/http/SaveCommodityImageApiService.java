/*
 * Declares a multipart POST to UploadCommodityDocument. It carries eight named text parts and one
 * file part, and emits the reply as a SaveCommodityImagesResponse.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.SaveCommodityImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SaveCommodityImageApiService {

    @Multipart
    @POST("UploadCommodityDocument")
    Observable<SaveCommodityImagesResponse> uploadCommodityImageDetails(
            @Part("userid") RequestBody userId,
            @Part("sRefCOde") RequestBody refCode,
            @Part("nCaseId") RequestBody caseId,
            @Part("sEnqNo") RequestBody enquiryNo,
            @Part("sStackNo") RequestBody stackNo,
            @Part("sLayerNo") RequestBody LayerNo,
            @Part("random")RequestBody random,
            @Part("WHIRID")RequestBody whirid,
            @Part MultipartBody.Part image);
}
