/*
 * Declares the model, view and presenter contracts for a screen whose Model.result takes a role, a
 * time, coordinates, address, remarks, type, warehouse fields, two ints and a frequency list, and
 * emits a String Observable. The View getters mirror most of those parameters but not the two
 * ints, so whatever calls result must supply m and s from elsewhere.
 */
package com.Velvilix.nbhcsampler.MvpInterfaces;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public class MainActivityMVP {
    public interface Model {
        /**
         * Takes every value the view exposes below; latitude and longitude are double, with
         * their fractional degrees.
         */
        Observable<String> result(String role, Date dDatetime, double nLatitude, double nLongitude, String sAddress, String sRemarks, String sType, String sWarehouseAddress, String sWarehouseCode,int m,int s,String sWarehouseName, List<String> sFrequency);
    }
    public interface View {
        void showProgress();
        void dismissProgress();
        String sRole();
        Date dDatetime();
        double nLatitude();
        double nLongitude();
        String getsAddress();
        String getsRemarks();
        String getsType();
        String getsWarehouseAddress();
        String getsWarehouseCode();
        /**
         * Returns a List rather than one String, matching the List<String> frequency parameter of
         * Model.result.
         */
        List<String> sFrequency();
        String sWarehouseName();
        void showSnackbar(String message);
        void getCurrentDate();
        void getCurrentLocation();
        void permission();
        void logoutcall();
        void mytask();
    }
    public interface Presenter {
        void setView( View pView);
        void rxUnsubscribe();
        void permission();

            void outButtonClick();

            void getCurrentLocation();

            void getCurrentDate();

            void inButtonClick();
            void logoutcall();
            void mytask();
    }
}
