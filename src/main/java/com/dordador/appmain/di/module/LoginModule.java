/*
 * Keeps the login screen's view from the constructor and exposes it, along with a new LoginModel
 * built on the supplied repository manager, to its view and model factories.
 */
package com.dordador.appmain.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.LoginContract;
import com.dordador.appmain.mvp.model.LoginModel;

//向 dagger 提供 LoginModel 和 LoginContract.View,
//注意 view 是通过构造函数传进来的
public class LoginModule {
    LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }


    public LoginContract.View provideView() {
        return view;
    }

    /**
     * A new LoginModel is made per call; no model is stored in the module.
     */
    public LoginContract.Model provideModel( IRepositoryManager repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
