/*
 * Declares the form-encoded POST to SaveSamplerDetails, which submits one sampling record in a
 * single request and emits the reply parsed as a SaveDetailsResponse. Each of the fifty-five
 * arguments becomes one form field named by its annotation, so callers must pass every value in
 * exactly this order. The d-prefixed fields are plain Strings sent as the caller formatted them;
 * nBagWeight, samplqt and unitofm are doubles, and IsFlag is a boolean.
 */
package com.Velvilix.nbhcsampler.http;

import com.Velvilix.nbhcsampler.PojoClasses.SaveDetailsResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The interface holds no state, so one Retrofit-built instance can serve every save. Its Retrofit
 * needs a converter able to map the reply into SaveDetailsResponse.
 */
public interface SaveSamplerDetailsApiService {

// which service will call to save the sampling details
    @POST("SaveSamplerDetails")
    @FormUrlEncoded
    Observable<SaveDetailsResponse> getSaveSamplerDetails(
            @Field("nGroupId") int nGroupId,
            @Field("sLotNo") String sLotNo,
            @Field("nNoOfSampleBags") int nNoOfSampleBags,
            @Field("sCollectedBy") String sCollectedBy,
            @Field("nLabId") int nLabId,
            @Field("sSampleRefNo") String sSampleRefNo,
            @Field("sPackingDetails") String sPackingDetails,
            @Field("nLastUpdatedUserId") String nLastUpdatedUserId,
            @Field("dLastUpdatedDate") String dLastUpdatedDate,
            @Field("dSamplingDate") String dSamplingDate,
            @Field("nBagWeight") double nBagWeight,
            @Field("nNoOfBags") int nNoOfBags,
            @Field("sPurposeOfStorage") String sPurposeOfStorage,
            @Field("nSampleVolumeId") int nSampleVolumeId,
            @Field("dCreatedDate") String dCreatedDate,
            @Field("dSamplingDispDate") String dSamplingDispDate,
            @Field("sQATag") String sQATag,
            @Field("sStackNo") String sStackNo,
            @Field("sStackingCondition") String sStackingCondition,
            @Field("dSampleRetainedDate") String dSampleRetainedDate,
            @Field("sCADNo") String sCADNo,
            @Field("nQCType") int nQCType,
            @Field("nRevalidationCounter") int nRevalidationCounter,
            @Field("nMasterGroupId") int nMasterGroupId,
            @Field("sLABPlace") String sLABPlace,
            @Field("dSampleReceiptatLab") String dSampleReceiptatLab,
            @Field("sSampleDrawnby") String sSampleDrawnby,
            @Field("sSealno") String sSealno,
            @Field("sSamplingPlace") String sSamplingPlace,
            @Field("sSamplingType") String sSamplingType,
            @Field("scommodityType") String scommodityType,
            @Field("ISdiggingdone") String ISdiggingdone,
            @Field("caseid") int caseid,
            @Field("inquiryid") String inquiryid,
            @Field("bankname") String bankname,
            @Field("branch") String branch,
            @Field("clientname") String clientname,
            @Field("sClientCode") String sClientCode,
            @Field("samplqt") double samplqt,
            @Field("unitofm") double unitofm,
            @Field("StackNOnlineSampling") String StackNOnlineSampling,
            @Field("stackNOnlineWise") String stackNOnlineWise,
            @Field("warehousename") String warehousename,
            @Field("warehousecode") String warehousecode,
            @Field("sSamplingAssignType") String sSamplingAssignType,
            @Field("UnitOfMeasurement")String UnitOfMeasurement,
            @Field("IsSealedSate")String IsSealedSate,
            @Field("sSampleBagState")String sSampleBagState,
            @Field("IsIdenticalControlReceived")String IsIdenticalControlReceived,
            @Field("sCommodityName")String commodityname,
            @Field("sCommodityCode")String sCommodityCode,
            @Field("random") String random,
            @Field("WHIRID") String WHIRID,
            @Field("nCaseType")String nCaseType,
            @Field("IsFlag") boolean isFlag);
}
