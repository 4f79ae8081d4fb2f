/*
 * Declares the model, view and presenter contracts for a screen that uploads one multipart image
 * with eleven string fields and gets back a SaveStackImagesResponse through an RxJava Observable.
 * The View and Presenter share many method names, such as the camera, image path and submit hooks.
 * Only the Presenter carries setView, rxUnsubscribe, getpermission and the upload call.
 */
package com.Velvilix.nbhcsampler.MvpInterfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class RejectActivityMVP {
    public interface RejectModel {
        /**
         * Takes eleven strings before the multipart image. tags, tagshhh and ahhhhsl sit where the
         * detail screen's stack upload has a single type string, so the two signatures are not
         * interchangeable.
         */
        Observable<SaveStackImagesResponse> uploaddeepdiggingImagesdetails(String warehouseusername, String warehousecode,
                                                                           String warehousename, String stackname,
                                                                           String deppdigging, String layers,
                                                                           String remarks, String suggestions,
                                                                           String tags, String tagshhh, String ahhhhsl, MultipartBody.Part sImagesUrl);

    }

    public interface RejectView {
        void getIntentData();
        void showProgressfinal(String ca);
        void dismissProgressfinal(String donne);

        void showProgress();

        void dismissProgress();

        void showSnackbar(String message);
        void dothework();
        void onClickImplementation();
        void ShowMessage(String message);
        void finalSubmit();
        void cameraIntent();
        Uri getImageUri(Context context, Bitmap bitmap);
        String getRealPathFromURI(Uri uri);
        void showSnackbarDone();
        void permission();

    }

    public interface RejectPresenter {
        void setView(RejectView pView);

        void rxUnsubscribe();
        void getpermission();
        void dothework();
        void onClickImplementation();
        void ShowMessage(String message);
        void finalSubmit();
        void cameraIntent();
        /**
         * getImageUri and getRealPathFromURI repeat the View signatures and return values, unlike
         * the Presenter's other methods, which are void.
         */
        Uri getImageUri(Context context, Bitmap bitmap);
        String getRealPathFromURI(Uri uri);
        void getintentdata();

        void showProgress();

        void dismissProgress();

        void showSnackbar(String message);

        /**
         * Matches the Model method's twelve parameters in order but returns void.
         */
        void uploaddeepdiggingImagesdetails(String warehouseusername,String warehousecode,
                                            String warehousename, String stackname,
                                            String deppdigging, String layers,
                                            String remarks, String suggestions, String tags, String tagshhh, String ahhhhsl, MultipartBody.Part sImagesUrl);

    }
}
