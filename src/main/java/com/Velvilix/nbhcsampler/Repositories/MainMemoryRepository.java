package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.http.AttendanceApiService;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Because of memory cache, second and other calls to repository’s getResultData() won’t go to network.
 * They will just get results from memory.
 * The timeout is set to 20000 milliseconds.
 * After it expires, results are considered invalid by isUpToDate(), so they will be loaded from network.
 */
public class MainMemoryRepository implements MainRepository {
    /**
     * 20 * 1000 gives 20000 ms; nothing shown here reads it except isUpToDate.
     */
    private static final long STALE_MS = 20 * 1000;

    private AttendanceApiService attendanceApiService;
    /**
     * This is a timeStamp for in memory cache.
     * If stored time stamp is more then 20000ms ago then as per STALE_MS constant,
     * isUpToDate() will return false
     * and repository will fetch data from remote dataSource
     */
    private long timestamp;

    public MainMemoryRepository(AttendanceApiService attendanceApiService) {
        this.attendanceApiService = attendanceApiService;
        // The timestamp is set once here and never reset in this class.
        timestamp = System.currentTimeMillis();
    }

    /**
     * Checks if cache is still valid and it's worth to return cached data.
     *
     * @return true if cache is up to date and can be returned, false otherwise
     */
    public boolean isUpToDate() {
        // True for the first 20000 ms after construction and false ever after.
        return System.currentTimeMillis() - timestamp < STALE_MS;
    }



    @Override
    public Observable<String> getAttendanceResultsFromNetwork(String callerName, Date callerdate, double longitude, double latitude, String Maketingorg, String Pdcgsrd, String office, String org, String location, int startIndex, int RecordCount, String tokenNo, List<String> Keys) {
        // Arguments are passed in the same order they arrive; the service decides how each is
        // sent.
        return attendanceApiService.getAttendanceDetails(callerName,callerdate,longitude,latitude,Maketingorg,Pdcgsrd,office,org,location,startIndex,RecordCount,tokenNo,Keys);
    }
}
