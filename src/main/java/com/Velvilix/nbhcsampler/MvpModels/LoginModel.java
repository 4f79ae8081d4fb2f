/*
 * Login model for the MVP login screen: it keeps the LoginRepository it is given and hands each
 * login attempt to it, returning the repository's Observable<LoginUsers> without adding threading,
 * caching or checks.
 */
package com.Velvilix.nbhcsampler.MvpModels;

import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.LoginUsers;
import com.Velvilix.nbhcsampler.Repositories.LoginRepository;

import io.reactivex.Observable;

public class LoginModel implements LoginActivityMVP.Model {

    private LoginRepository loginRepository;

    public LoginModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }


    @Override
    public Observable<LoginUsers> result(String request_tag, final String username,final String password,final String deviceId) {
        return loginRepository.getResultData(username,password,deviceId);
    }

}
