/*
 * Runs the attendance screen. The in and out buttons each gather type, time, location, address,
 * remarks, warehouse, role and frequency from the view, send them through the model's result call
 * on the io scheduler, and show the returned string or an error on the main thread. Each request's
 * Disposable is stored in subscription and also added to a CompositeDisposable, so rxUnsubscribe
 * can cancel all of them. The remaining methods forward navigation, permission, location and date
 * requests to the view when one is set.
 */
package com.Velvilix.nbhcsampler.MvpPresenters;

import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter implements MainActivityMVP.Presenter {
    MainActivityMVP.View view;
    /**
     * Points at the latest request only, since each click overwrites it.
     */
    private Disposable subscription = null;
    /**
     * Keeps every request started by either button, including ones subscription no longer
     * references.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    MainActivityMVP.Model model;

    public MainPresenter(MainActivityMVP.Model model) {
        this.model = model;

    }

    @Override
    public void setView(MainActivityMVP.View view) {
        this.view = view;
    }


    @Override
    public void inButtonClick() {
        view.showProgress();
        if (view != null) {
            // The two zero arguments are fixed here rather than read from the view.
            subscription = model.result(view.getsType(), view.dDatetime(), view.nLatitude(), view.nLongitude(), view.getsAddress(), view.getsRemarks(),
                    view.getsWarehouseCode(), view.getsWarehouseAddress(), view.sWarehouseName(), 0, 0, view.sRole(), view.sFrequency())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            // The view is checked again because it may have been cleared between
                            // the click and the response.
                            if (view != null) {
                                view.showSnackbar(s);
                                view.dismissProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showSnackbar("Error getting Attendance");
                                view.dismissProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            disposables.add(subscription);
        }
    }

    @Override
    public void outButtonClick() {
        view.showProgress();
        if (view != null) {
            // This body matches inButtonClick, so an out request differs from an in request only
            // in what the view's getters return at click time.
            subscription = model.result(view.getsType(), view.dDatetime(), view.nLatitude(), view.nLongitude(), view.getsAddress(), view.getsRemarks(),
                    view.getsWarehouseCode(), view.getsWarehouseAddress(), view.sWarehouseName(), 0, 0, view.sRole(), view.sFrequency())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            if (view != null) {
                                view.showSnackbar(s);
                                view.dismissProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showSnackbar("Error getting Attendance");
                                view.dismissProgress();

                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Without this add, a later click would overwrite subscription and leave this request
            // out of reach of rxUnsubscribe.
            disposables.add(subscription);

        }
    }

    @Override
    public void rxUnsubscribe() {
        // Every started in or out request is tracked, so any that is still running is
        // disposed here.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // clear disposes every tracked request but leaves the composite open, so requests made
        // after this are still tracked.
        disposables.clear();
    }

    @Override
    public void logoutcall() {
        // These forwarding methods do nothing when no view is set.
        if (view != null) {
            view.logoutcall();
        }
    }

    @Override
    public void mytask() {
        if (view != null) {
            view.mytask();
        }
    }

    @Override
    public void permission() {
        if (view != null) {
            view.permission();
        }
    }

    @Override
    public void getCurrentLocation() {
        if (view != null) {
            view.getCurrentLocation();
        }
    }

    @Override
    public void getCurrentDate() {
        if (view != null) {
            view.getCurrentDate();
        }
    }

}
