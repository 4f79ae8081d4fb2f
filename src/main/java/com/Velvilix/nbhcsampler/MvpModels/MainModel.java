/*
 * Adapter between the main screen's MVP contract and MainRepository: the constructor stores the
 * repository, and result passes every filter and paging argument to it, so the Observable<String>
 * returned is the repository's own stream.
 */
package com.Velvilix.nbhcsampler.MvpModels;

import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;
import com.Velvilix.nbhcsampler.Repositories.MainRepository;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public class MainModel implements MainActivityMVP.Model {

    private MainRepository mainRepository;

    public MainModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    @Override
    public Observable<String> result(String assigneeId, Date startDate, double endDate, double employeeName, String branchCode, String locationId, String operationId, String statusId, String typeId, int name, int page, String filtertr, List<String> statu) {
        // Arguments go through by position in the same order, so changing the order in either
        // signature would swap same-typed String values without any compile error.
        return mainRepository.getAttendanceResultsFromNetwork(assigneeId, startDate, endDate,employeeName,branchCode,locationId,operationId,statusId,typeId,name,page,filtertr,statu);
    }
}
