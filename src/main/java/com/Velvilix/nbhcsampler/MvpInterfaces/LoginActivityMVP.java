/*
 * Groups the contracts of a login screen: a Model that turns four strings into an RxJava
 * Observable of LoginUsers, a View that supplies those strings and offers progress, message and
 * error hooks, and a Presenter attached to a View through setView.
 */
package com.Velvilix.nbhcsampler.MvpInterfaces;

import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;

import io.reactivex.Observable;

public class LoginActivityMVP {
    public interface Model {
        Observable<LoginUsers> result(String username, String password,String imei,String appVesrion);
    }
    public interface View {
        void showProgress();
        void dismissProgress();
        void permission();
        String getUsername();
        String getPassword();
        String getIMEI();
        String getAppVersion();
        void showSnackbar(String message);
        void showInputError();
        void updateData(LoginUsers list);
    }
    public interface Presenter {
        void setView( View pView);
        void loginButtonClick();
        void rxUnsubscribe();
        void permission();
    }
}
