package com.Velvilix.nbhcsampler.Repositories;

import android.util.Base64;

import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;
import com.Velvilix.nbhcsampler.http.LoginApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Because of memory cache, second and other calls to repository’s getResultData() won’t go to network.
 * They will just get results from memory.
 * The timeout is set to 20000 milliseconds.
 * After it expires, results are considered invalid by isUpToDate(), so they will be loaded from network.
 */
public class LoginMemoryRepository implements LoginRepository {
    /**
     * 20 * 1000 gives 20000 ms, so a result read 19999 ms after the timestamp is still served from
     * memory and one read at 20000 ms is not.
     */
    private static final long STALE_MS = 20 * 1000;

    private LoginApiService loginApiService;

    private List<LoginUsers> loginList;
    /**
     * This is a timeStamp for in memory cache.
     * If stored time stamp is more then 20000ms ago then as per STALE_MS constant,
     * isUpToDate() will return false
     * and repository will fetch data from remote dataSource
     */
    private long timestamp;

    public LoginMemoryRepository(LoginApiService loginApiService) {
        this.loginApiService = loginApiService;
        // Starting the clock at construction means the first 20 s count as fresh even though the
        // list is still empty.
        timestamp = System.currentTimeMillis();
        loginList = new ArrayList<>();
    }

    /**
     * Checks if cache is still valid and it's worth to return cached data.
     *
     * @return true if cache is up to date and can be returned, false otherwise
     */
    public boolean isUpToDate() {
        // The age is measured from the last reset, not from the last network load.
        return System.currentTimeMillis() - timestamp < STALE_MS;
    }

    @Override
    public Observable<LoginUsers> getResultsFromMemory() {
        if (isUpToDate()) {
            // Nothing shown ever adds to loginList, so this emits no items while fresh and
            // getResultData falls through to the network.
            return Observable.fromIterable(loginList);
        } else {
            // Need to refresh results? Update timestamp and return empty Observable to fallback to network.
            timestamp = System.currentTimeMillis();
            // Clearing and restarting the clock here makes the next 20 s count as fresh again,
            // with an empty list.
            loginList.clear();
            return Observable.empty();
        }
    }

    @Override
    public Observable<LoginUsers> getLoginResultsFromNetwork(String userName, String password, String IMEINumber) {
        // The password goes out as Base64 of its bytes in the platform default charset; NO_WRAP
        // keeps it on one line with no trailing newline.
        String password64encode = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);

        return loginApiService.getLoginDetails(userName, password64encode, IMEINumber);
    }

    @Override
    public Observable<LoginUsers> getResultData(String userName, String password, String IMEINumber) {
        // The network Observable is built eagerly as the argument, so the password is encoded on
        // every call even when memory emits items.
        return getResultsFromMemory().switchIfEmpty(getLoginResultsFromNetwork(userName, password, IMEINumber));
    }
}
