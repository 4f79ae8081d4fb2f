/*
 * Task-list model: it holds a MyTaskRepository and, for a user id, returns the repository's
 * Observable of assigned case details, with no filtering, caching or threading of its own.
 */
package com.Velvilix.nbhcsampler.MvpModels;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;
import com.Velvilix.nbhcsampler.Repositories.MyTaskRepository;

import io.reactivex.Observable;

import java.util.List;

public class MytaskModel implements MyTaskActivityMVP.MytaskModel {

    private MyTaskRepository mytaskRepository;

    public MytaskModel(MyTaskRepository mytaskRepository) {
        this.mytaskRepository = mytaskRepository;
    }


    @Override
    public Observable<List<AssignCaseDetail>> result(String userId) {
        return mytaskRepository.getResultData(userId);
    }
}
