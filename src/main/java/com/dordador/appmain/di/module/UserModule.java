/*
 * Holds the user screen's view from the constructor and supplies three things to its factories:
 * that view, a new UserModel built on a given repository manager, and a new RecordAdapter. Each
 * provide method is called by its own factory.
 */
package com.dordador.appmain.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.model.UserModel;
import com.dordador.appmain.mvp.ui.adapter.RecordAdapter;

//向 dagger 提供 UserModel、UserContract.View 和 RecordAdapter,
//注意 view 是通过构造函数传进来的
public class UserModule {
    private UserContract.View view;

    public UserModule(UserContract.View view) {
        this.view = view;
    }


    public UserContract.View provideView() {
        return view;
    }

    /**
     * Builds a new UserModel per call; the module keeps no model.
     */
    public UserContract.Model provideModel( IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    /**
     * Takes no arguments and makes a new RecordAdapter every time it is called.
     */
    public RecordAdapter provideRecordAdapter() {
        return new RecordAdapter();
    }

}
