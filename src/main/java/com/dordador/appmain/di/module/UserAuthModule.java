/*
 * Keeps the user-auth screen's view given to the constructor and supplies it, together with a new
 * UserAuthModel built from the passed repository manager, to its view and model factories.
 */
package com.dordador.appmain.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.UserAuthContract;
import com.dordador.appmain.mvp.model.UserAuthModel;

//向 dagger 提供 UserAuthModel 和 UserAuthContract.View,
//注意 view 是通过构造函数传进来的
public class UserAuthModule {
    UserAuthContract.View view;

    public UserAuthModule(UserAuthContract.View view) {
        this.view = view;
    }


    public UserAuthContract.View provideView() {
        return view;
    }

    /**
     * Each call makes a new UserAuthModel from the given repository manager; nothing is kept in
     * the module.
     */
    public UserAuthContract.Model provideModel( IRepositoryManager repositoryManager) {
        return new UserAuthModel(repositoryManager);
    }
}
