/*
 * Serves as the model for the main screen and holds two references that are injected after
 * construction and released in onDestroy.
 */
package com.dordador.appmain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dordador.appmain.mvp.contract.MainContract;


public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * This field is package-private so MainModel_MembersInjector in the same package can set it
     * directly.
     */
    Gson mGson;
    Application mApplication;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first, and then both injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
