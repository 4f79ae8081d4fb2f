/*
 * Declares one upload that takes eleven text fields of a case plus one image part and yields the
 * server's SaveStackImagesResponse.
 */
package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * Interface definition for the deep digging upload that RejectViewRepository implements.
 */
public interface RejectRepository {

    /**
     * Argument order matters: the eleven strings share one type, so swapping two of them still
     * compiles.
     */
    Observable<SaveStackImagesResponse> uploaddeepdiggingImagesdetails(String ckReason, String ckResion, String ckstatusTrackId, String ckDecision, String ckAssignCode, String ckCommodityType, String ckCreatedBy, String ckCaseNo, String ckDiggingSlat, String ckDiggingRow, String cksamlplingtag, MultipartBody.Part stackImagesCoomodity);
}
