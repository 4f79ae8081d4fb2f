/*
 * Loads the cases assigned to the current user. getData passes the view's username to the
 * assign-case API service, runs the call on the io scheduler and delivers the list to the view on
 * the main thread. Progress is shown before the call and dismissed when the stream completes or
 * fails. The model is stored, but the request goes straight through the service.
 */
package com.Velvilix.nbhcsampler.MvpPresenters;

import android.util.Log;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;
import com.Velvilix.nbhcsampler.http.GetAssignCaseDetailsApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyTaskPresenter implements MyTaskActivityMVP.MytaskPresenter {
    MyTaskActivityMVP.MyTaskView view;
    /**
     * Filled in from onSubscribe, since subscribe with an Observer returns void. It stays null
     * until a request starts.
     */
    private Disposable subscription = null;
    MyTaskActivityMVP.MytaskModel model;
    GetAssignCaseDetailsApiService getAssignCaseDetailsApiService;

    public MyTaskPresenter(GetAssignCaseDetailsApiService getAssignCaseDetailsApiService,MyTaskActivityMVP.MytaskModel model) {
        this.model = model;
        this.getAssignCaseDetailsApiService =getAssignCaseDetailsApiService;
    }

    @Override
    public void setView(MyTaskActivityMVP.MyTaskView view) {
        this.view = view;
    }

    @Override
    public void getData() {
        if (view != null) {
            view.showProgress();
            // The Disposable from onSubscribe is stored, so rxUnsubscribe can cancel this
            // request before the view is gone.
            getAssignCaseDetailsApiService.getAssignCaseDetails(view.getUsername())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AssignCaseDetail>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            subscription = d;
                        }

                        @Override
                        public void onNext(List<AssignCaseDetail> assignCaseDetails) {
                            // Each emitted list replaces the view's data. Progress stays visible
                            // until onComplete.
                            view.updateData(assignCaseDetails);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the stream without onComplete, so progress must be
                            // dismissed here too.
                            view.showSnackbar("Error occurred");
                            view.dismissProgress();
                        }

                        @Override
                        public void onComplete() {
                        view.dismissProgress();

                        }
                    });
        }else {
            // With no view there is no username to send, so the request is skipped and only
            // logged.
            Log.e("view","null");
        }
    }

    @Override
    public void rxUnsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

    }
}
