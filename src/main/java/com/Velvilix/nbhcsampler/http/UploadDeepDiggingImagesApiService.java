/*
 * Declares a multipart POST to UploaddeepdiggingDocument. It sends eleven named text parts
 * covering user, reference, case, enquiry, random, WHIRID, and client, commodity, warehouse and
 * sampling details, followed by a trailing file part, and emits a SaveStackImagesResponse.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadDeepDiggingImagesApiService {

    /**
     * Unlike the stack and layer uploads, this call sends no stack or layer number. Retrofit skips
     * a null RequestBody for any named part instead of sending it.
     */
    @Multipart
    @POST("UploaddeepdiggingDocument")
    Observable<SaveStackImagesResponse> uploadStackImagesDetails(
            @Part("userid") RequestBody userId,
            @Part("sRefCOde") RequestBody refCode,
            @Part("nCaseId") RequestBody caseId,
            @Part("sEnqNo") RequestBody enquiryNo,
                                                        @Part("random") RequestBody random,
                                                        @Part("WHIRID") RequestBody WHIRID,
            @Part("sClientName") RequestBody sClientName,
            @Part("sCommodityName") RequestBody sCommodityName,
            @Part("sWarehouseName") RequestBody sWarehouseName,
            @Part("sSamplingType") RequestBody sSamplingType,
            @Part("sWarehouseCode") RequestBody sWarehouseCode,
            @Part MultipartBody.Part image);
}
