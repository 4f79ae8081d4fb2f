package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;
import com.Velvilix.nbhcsampler.MvpModels.LoginModel;
import com.Velvilix.nbhcsampler.MvpPresenters.LoginPresenter;
import com.Velvilix.nbhcsampler.Repositories.LoginMemoryRepository;
import com.Velvilix.nbhcsampler.Repositories.LoginRepository;
import com.Velvilix.nbhcsampler.http.LoginApiService;

import dagger.Provides;

/**
 * Login chain: the API service feeds the repository, which feeds the model, which feeds the
 * presenter. Nothing is scoped, so each injection builds a new chain.
 */
@dagger.Module
public class LoginModule {

    @Provides
    public LoginActivityMVP.Presenter provideLoginActivityPresenter(LoginActivityMVP.Model model) {
        return new LoginPresenter(model);
    }

    @Provides
    public LoginActivityMVP.Model provideLoginActivityModel(LoginRepository loginRepository) {
        return new LoginModel(loginRepository);
    }

    @Provides
    public LoginRepository provideLoginRepository(LoginApiService loginApiService) {
        return new LoginMemoryRepository(loginApiService);
    }
}
