/*
 * Sets MainModel's Gson and Application fields on an object that already exists. It can do this
 * either from the stored providers through injectMembers, or from values passed to the static
 * helpers. It writes the package-private fields directly, so it must stay in MainModel's package.
 */
package com.dordador.appmain.mvp.model;

import dagger.MembersInjector;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public MainModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MainModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MainModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * This assigns whatever value is passed, with no null check; MainModel_Factory calls it with a
     * provider's value.
     */
    public static void injectMApplication(MainModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMGson(MainModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    @Override
    public void injectMembers(MainModel instance) {
        // Each call to injectMembers asks both providers again and overwrites any values already
        // set.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }
}
