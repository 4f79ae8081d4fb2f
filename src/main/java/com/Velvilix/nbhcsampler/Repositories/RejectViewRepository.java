/*
 * Sends a deep digging image upload as one multipart request. The eleven String arguments each
 * become a text/plain RequestBody, and the caller-built image part goes with them to
 * UploadDeepDiggingImagesApiService. No result is cached, and the method returns the service
 * Observable unchanged.
 */
package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.http.UploadDeepDiggingImagesApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads deep digging images together with their text fields as a multipart request.
 */
public class RejectViewRepository implements RejectRepository {

    /**
     * Set once in the constructor. It is the only service this class calls.
     */
    private UploadDeepDiggingImagesApiService uploadDeepDiggingImagesApiService;

    private static final long STALE_MS = 20 * 1000;

    private long timestamp;

    public RejectViewRepository(UploadDeepDiggingImagesApiService uploadDeepDiggingImagesApiService) {
        this.uploadDeepDiggingImagesApiService = uploadDeepDiggingImagesApiService;
        timestamp = System.currentTimeMillis();
    }


    @Override
    public Observable<SaveStackImagesResponse> uploaddeepdiggingImagesdetails(String ckReason, String ckResion, String ckstatusTrackId, String ckDecision, String ckAssignCode, String ckCommodityType, String ckCreatedBy, String ckCaseNo, String ckDiggingSlat, String ckDiggingRow, String cksamlplingtag, MultipartBody.Part stackImagesCoomodity) {
        // ckReason and ckResion are separate parameters, and each is sent as its own part.
        RequestBody ckReasonImages = RequestBody.create(MediaType.parse("text/plain"), ckReason);
        RequestBody ckResionImages = RequestBody.create(MediaType.parse("text/plain"), ckResion);
        RequestBody ckstatusTrackIdImages = RequestBody.create(MediaType.parse("text/plain"), ckstatusTrackId);
        RequestBody ckDecisionImages = RequestBody.create(MediaType.parse("text/plain"), ckDecision);
        RequestBody ckAssignCodeImages = RequestBody.create(MediaType.parse("text/plain"), ckAssignCode);
        RequestBody ckCommodityTypeImages = RequestBody.create(MediaType.parse("text/plain"), ckCommodityType);
        RequestBody ckCreatedByImages = RequestBody.create(MediaType.parse("text/plain"), ckCreatedBy);
        RequestBody ckCaseNoImages = RequestBody.create(MediaType.parse("text/plain"), ckCaseNo);
        RequestBody ckDiggingSlatImages = RequestBody.create(MediaType.parse("text/plain"), ckDiggingSlat);
        RequestBody ckDiggingRowImages = RequestBody.create(MediaType.parse("text/plain"), ckDiggingRow);
        // The last text body. All eleven bodies are built in the same order as the method's
        // parameters.
        RequestBody cksamlplingtagImages = RequestBody.create(MediaType.parse("text/plain"), cksamlplingtag);




        // The caller-built image part is passed unchanged as the twelfth argument, after the
        // eleven text bodies, which the service matches by position.
        return uploadDeepDiggingImagesApiService.uploadStackImagesDetails(ckReasonImages, ckResionImages, ckstatusTrackIdImages, ckDecisionImages, ckAssignCodeImages, ckCommodityTypeImages, ckCreatedByImages, ckCaseNoImages, ckDiggingSlatImages,ckDiggingRowImages,cksamlplingtagImages,stackImagesCoomodity);
    }

}
