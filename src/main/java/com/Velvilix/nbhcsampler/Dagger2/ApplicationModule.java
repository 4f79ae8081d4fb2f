package com.Velvilix.nbhcsampler.Dagger2;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application Context, the one binding that DaggerApplicationComponent caches.
 */
@dagger.Module
public class ApplicationModule {

    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }
}
