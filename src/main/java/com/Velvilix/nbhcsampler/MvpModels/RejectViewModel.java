/*
 * Model for the reject screen that forwards a deep-digging image upload to RejectRepository and
 * returns its Observable<SaveStackImagesResponse>; the repository reference is its only state.
 */
package com.Velvilix.nbhcsampler.MvpModels;

import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.Repositories.RejectRepository;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class RejectViewModel implements RejectActivityMVP.RejectModel {
    private RejectRepository rejectViewRepository;

    public RejectViewModel(RejectRepository rejectViewRepository) {
        this.rejectViewRepository = rejectViewRepository;
    }

    /**
     * Unlike the detail screen's stack upload, this call also carries Authtoken and
     * Saveassigneelng, and the image must already be wrapped as a MultipartBody.Part.
     */
    @Override
    public Observable<SaveStackImagesResponse> uploaddeepdiggingImagesdetails(String Caseid, String remark, String TaskType, String coordinates, String InputId, String LabAssigneeId, String LabId, String SamplePreparationId, String SamplePreparationLaboratoryID, String Authtoken, String Saveassigneelng, MultipartBody.Part file) {
        return rejectViewRepository.uploaddeepdiggingImagesdetails(Caseid,remark,TaskType,coordinates,InputId,LabAssigneeId,LabId,SamplePreparationId,SamplePreparationLaboratoryID,Authtoken,Saveassigneelng,file);
    }


}
