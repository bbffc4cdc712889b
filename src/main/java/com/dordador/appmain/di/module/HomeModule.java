/*
 * Holds the Home screen's view given to the constructor and supplies it, along with a new
 * HomeModel, to the two factories that call provideView and provideModel.
 */
package com.dordador.appmain.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.model.HomeModel;

public class HomeModule {
    private HomeContract.View view;
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    public HomeContract.View provideView() {
        return view;
    }

    /**
     * Builds a fresh HomeModel on each call from whatever repository manager the caller passes in.
     */
    public HomeContract.Model provideModel( IRepositoryManager repositoryManager) {
        return new HomeModel(repositoryManager);
    }

}
