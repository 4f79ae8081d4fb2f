/*
 * Drives the login screen. On a button click it reads the credentials and device identifier from
 * the view, asks the model for a LoginUsers result off the main thread, and pushes the result or
 * an error message back to the view. The single subscription field ties loginButtonClick to
 * rxUnsubscribe, which cancels any pending request. setView must be called before any click,
 * because showProgress runs before the null check.
 */
package com.Velvilix.nbhcsampler.MvpPresenters;

import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginActivityMVP.Presenter {
    LoginActivityMVP.View view;
    /**
     * Holds only the most recent login request; a new click replaces it.
     */
    private Disposable subscription = null;
    LoginActivityMVP.Model model;


    public LoginPresenter(LoginActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(LoginActivityMVP.View view) {
        this.view = view;
    }

    @Override
    public void loginButtonClick() {
        view.showProgress();
        if (view != null) {
            // Both fields must be non-empty. For example, an empty password skips the request and
            // shows the input error instead.
            if (!view.getUsername().equals("") && !view.getPassword().equals("")) {
                // Cancelling the previous request first keeps an older response from updating the
                // view after a repeat click.
                rxUnsubscribe();
                // The request runs on the io scheduler and its callbacks run on the main thread,
                // so they can touch the view directly.
                subscription = model.result("YOUR_API_KEY", view.getUsername(), view.getPassword(),view.getIMEI())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<LoginUsers>() {

                            @Override
                            public void onNext(LoginUsers loginUsers) {
                                // setView may have replaced the view with null while the request
                                // ran, so each callback checks before use.
                                if (view != null) {
                                    view.updateData(loginUsers);
                                    view.dismissProgress();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (view != null) {
                                    view.showSnackbar("Error getting Login");
                                    view.dismissProgress();

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }else {
                view.showInputError();
                view.dismissProgress();
            }
        }
    }

    @Override
    public void rxUnsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void permission() {
        if (view != null) {
            view.permission();
        }
    }
}
