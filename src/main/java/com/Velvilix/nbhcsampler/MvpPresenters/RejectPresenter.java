/*
 * Coordinates the reject screen, which captures and uploads stack images. Most methods just
 * forward to the view when one is set, and the two query methods return null otherwise, so the
 * view owns intents, permissions, camera and image paths. The network work happens in
 * uploaddeepdiggingImagesdetails. It wraps the stack measurements, location, user id and app id as
 * plain-text multipart fields, sends them with the image part through the upload service on the io
 * scheduler, and reports the server message or error through the view's final progress dialog.
 * Each upload's Disposable goes into a CompositeDisposable that rxUnsubscribe clears.
 */
package com.Velvilix.nbhcsampler.MvpPresenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.http.UploadDeepDiggingImagesApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RejectPresenter implements RejectActivityMVP.RejectPresenter {
    RejectActivityMVP.RejectView view;
    private Disposable subscription = null;
    /**
     * Collects the Disposable of every upload, so several uploads can run at once and all be
     * cancelled together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    RejectActivityMVP.RejectModel model;
    /**
     * This field has the same name as its type, so
     * UploadDeepDiggingImagesApiService.uploadStackImagesDetails below resolves to this field's
     * instance method.
     */
    UploadDeepDiggingImagesApiService UploadDeepDiggingImagesApiService;

    public RejectPresenter(RejectActivityMVP.RejectModel model, UploadDeepDiggingImagesApiService uploadDeepDiggingImagesApiService) {
        this.model = model;
        this.UploadDeepDiggingImagesApiService = uploadDeepDiggingImagesApiService;
    }

    @Override
    public void setView(RejectActivityMVP.RejectView view) {
        this.view = view;
    }

    @Override
    public void getintentdata() {
        if (view != null) {
            view.getIntentData();
        }
    }

    @Override
    public void getpermission() {
        if (view != null) {
            view.permission();
        }
    }

    @Override
    public void onClickImplementation() {
        if (view != null) {
            view.onClickImplementation();
        }
    }


    @Override
    public void rxUnsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // clear cancels pending uploads while keeping the composite usable for later ones.
        disposables.clear();
    }

    @Override
    public void cameraIntent() {
        if (view != null) {
            view.cameraIntent();
        }
    }

    @Override
    public void ShowMessage(String s) {
        if (view != null) {
            view.ShowMessage(s);
        }
    }

    @Override
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // Returns null when no view is attached, so callers must handle a missing Uri.
        if (view != null) {
            return view.getImageUri(inContext, inImage);
        }
        return null;
    }

    @Override
    public String getRealPathFromURI(Uri uri) {
        if (view != null) {
            return view.getRealPathFromURI(uri);
        }
        return null;
    }

    @Override
    public void dothework() {
        if (view != null) {
            view.dothework();
        }
    }

    @Override
    public void showSnackbar(String s) {
        if (view != null) {
            view.showSnackbar(s);
        }
    }

    @Override
    public void finalSubmit() {
        if (view != null) {
            view.finalSubmit();
        }
    }

    @Override
    public void showProgress() {
        // showProgress and dismissProgress drive the ordinary progress indicator, which is
        // separate from the final dialog used by uploads.
        if (view != null) {
            view.showProgress();
        }
    }

    @Override
    public void dismissProgress() {
        if (view != null) {
            view.dismissProgress();

        }
    }

    @Override
    public void uploaddeepdiggingImagesdetails(String sDepotCode,
                                               String sRefCOde,
                                               String nStack,
                                               String nStackIndex,
                                               String nLength,
                                               String nBreath,
                                               String nHeight,
                                               String nLatitude,
                                               String nLongitude,
                                               String sUserId,
                                               String sAppId,
                                               MultipartBody.Part sImageUrl) {
        if (view != null) {
            // The final progress dialog opened here is closed only by dismissProgressfinal in
            // onNext or onError.
            view.showProgressfinal("Uploading Deep Digging Images");
            // Every text field is sent as a text/plain part built from the given string as it
            // stands.
            RequestBody rb_sDepotCode = RequestBody.create(MediaType.parse("text/plain"), sDepotCode);
            // The image URL field is always sent empty. The picture itself travels in the
            // sImageUrl multipart part passed last.
            RequestBody rb_sImageUrl = RequestBody.create(MediaType.parse("text/plain"), "");
            RequestBody rb_nStack = RequestBody.create(MediaType.parse("text/plain"), nStack);
            RequestBody rb_nStackIndex = RequestBody.create(MediaType.parse("text/plain"), nStackIndex);
            RequestBody rb_nLength = RequestBody.create(MediaType.parse("text/plain"), nLength);
            RequestBody rb_nBreath = RequestBody.create(MediaType.parse("text/plain"), nBreath);
            RequestBody rb_nHeight = RequestBody.create(MediaType.parse("text/plain"), nHeight);
            RequestBody rb_nLatitude = RequestBody.create(MediaType.parse("text/plain"), nLatitude);
            RequestBody rb_nLongitude = RequestBody.create(MediaType.parse("text/plain"), nLongitude);
            RequestBody rb_sUserId = RequestBody.create(MediaType.parse("text/plain"), sUserId);
            RequestBody rb_sAppId = RequestBody.create(MediaType.parse("text/plain"), sAppId);
            // Arguments are positional and must follow the service method's parameter order, or
            // values land in the wrong fields.
            UploadDeepDiggingImagesApiService.uploadStackImagesDetails(
                    rb_sDepotCode,
                    rb_sImageUrl,
                    rb_nStack,
                    rb_nStackIndex,
                    rb_nLength,
                    rb_nBreath,
                    rb_nHeight,
                    rb_nLatitude,
                    rb_nLongitude,
                    rb_sUserId,
                    rb_sAppId,
                    sImageUrl

            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveStackImagesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering here lets rxUnsubscribe cancel this upload while it is
                            // still in flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SaveStackImagesResponse saveStackImagesResponse) {
                            // A null response still closes the dialog, with a fixed message
                            // instead of the server's.
                            if (saveStackImagesResponse != null) {
                                if (view != null) {
                                    // sRefCOde is not sent to the server; it only tags these log
                                    // lines.
                                    Log.e("resp>>", "img " + sRefCOde + saveStackImagesResponse.getStatus());
                                    view.dismissProgressfinal(saveStackImagesResponse.getMsg());
                                }
                            } else {
                                if (view != null) {
                                    Log.e("resp>>", "null");
                                    view.dismissProgressfinal("Didn't get response fro server for Stack Images");

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e("resp>>", "img " + sRefCOde + e.getMessage());
                            // The exception's message becomes the dialog's closing text.
                            view.dismissProgressfinal(e.getMessage());

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

}
