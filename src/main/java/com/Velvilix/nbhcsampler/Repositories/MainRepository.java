package com.Velvilix.nbhcsampler.Repositories;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Interface definition for the operations that can be done with a repository.
 */
public interface MainRepository {

    /**
     * The names here differ from those in the implementing class; callers must follow the
     * position, which is what both sides share.
     */
    Observable<String> getAttendanceResultsFromNetwork(String latitude, Date longitude,double Caseid,double Branch, String BranchName,String ClientcodeName,String ClientName,String CommoditycodeName, String CommodityGroup, int CommodityCode, int StackNo, String Warehousecode, List<String> Samplingtype);
}
