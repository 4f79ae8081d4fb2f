package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;
import com.Velvilix.nbhcsampler.http.GetAssignCaseDetailsApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Because of memory cache, second and other calls to repository’s getResultData() won’t go to network.
 * They will just get results from memory.
 * The timeout is set to 20000 milliseconds.
 * After it expires, results are considered invalid by isUpToDate(), so they will be loaded from network.
 */
public class MytaskMemoryRepository implements MyTaskRepository {
    /**
     * 20 * 1000 gives 20000 ms between forced network loads.
     */
    private static final long STALE_MS = 20 * 1000;

    private GetAssignCaseDetailsApiService getAssignCaseDetailsApiService;

    /**
     * Never filled in the code shown, so while fresh the cached list stays empty.
     */
    private List<AssignCaseDetail> assignCaseDetailLista;
    /**
     * This is a timeStamp for in memory cache.
     * If stored time stamp is more then 20000ms ago then as per STALE_MS constant,
     * isUpToDate() will return false
     * and repository will fetch data from remote dataSource
     */
    private long timestamp;

    public MytaskMemoryRepository(GetAssignCaseDetailsApiService getAssignCaseDetailsApiService) {
        this.getAssignCaseDetailsApiService = getAssignCaseDetailsApiService;
        timestamp = System.currentTimeMillis();
        // The list starts empty and the clock starts at construction, so early calls go to the
        // network.
        assignCaseDetailLista = new ArrayList<>();
    }

    /**
     * Checks if cache is still valid and it's worth to return cached data.
     *
     * @return true if cache is up to date and can be returned, false otherwise
     */
    public boolean isUpToDate() {
        // Elapsed time below 20000 ms counts as fresh; exactly 20000 ms counts as stale.
        return System.currentTimeMillis() - timestamp < STALE_MS;
    }

    @Override
    public Observable<List<AssignCaseDetail>> getLoginResultsFromNetwork(String Branch) {

        // The branch value is forwarded as is.
        return getAssignCaseDetailsApiService.getAssignCaseDetails(Branch);
    }
    @Override
    public Observable<List<AssignCaseDetail>> getResultsFromMemory() {
        if (isUpToDate() && !assignCaseDetailLista.isEmpty()) {
            // Emits the whole list as one item when it holds results, which stops switchIfEmpty
            // from reaching the network.
            return Observable.fromArray(assignCaseDetailLista);
        } else {
            // Need to refresh results? Update timestamp and return empty Observable to fallback to network.
            timestamp = System.currentTimeMillis();
            // Clears the list and restarts the clock; while the list is empty, the following calls
            // go to the network as well.
            assignCaseDetailLista.clear();
            return Observable.empty();
        }
    }

    @Override
    public Observable<List<AssignCaseDetail>> getResultData(String BranchId) {
        // The network Observable is built on every call but subscribed only after the memory
        // source completes empty.
        return getResultsFromMemory().switchIfEmpty(getLoginResultsFromNetwork(BranchId));
    }


}
