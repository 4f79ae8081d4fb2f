package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;

import io.reactivex.Observable;

import java.util.List;

/**
 * Interface definition for the operations that can be done with a repository.
 */
public interface MyTaskRepository {

    /**
     * Emits the cached case list while fresh; completes empty once the 20 s window has lapsed.
     */
    Observable<List<AssignCaseDetail>> getResultsFromMemory();
    Observable<List<AssignCaseDetail>> getLoginResultsFromNetwork(String userID);
    /**
     * The argument is passed to the network call only.
     */
    Observable<List<AssignCaseDetail>> getResultData(String userID);
}
