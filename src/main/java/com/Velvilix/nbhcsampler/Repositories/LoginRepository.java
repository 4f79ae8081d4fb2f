package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;

import io.reactivex.Observable;

/**
 * Interface definition for the operations that can be done with a repository.
 */
public interface LoginRepository {

    /**
     * Emits cached users while fresh, or completes empty so the caller can fall back to the
     * network.
     */
    Observable<LoginUsers> getResultsFromMemory();
    Observable<LoginUsers> getLoginResultsFromNetwork(String userName, String password, String IMEINumber);
    /**
     * Combines memory and network, memory first.
     */
    Observable<LoginUsers> getResultData(String userName, String password, String IMEINumber);
}
