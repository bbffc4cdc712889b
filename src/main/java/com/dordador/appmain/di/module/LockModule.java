/*
 * Holds the lock screen's view passed to the constructor and supplies it, together with a new
 * LockModel on the given repository manager, to its view and model factories.
 */
package com.dordador.appmain.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.LockModel;

//向 dagger 提供 LockModel 和 LockContract.View,
//注意 view 是通过构造函数传进来的
public class LockModule {
    LockContract.View view;

    public LockModule(LockContract.View view) {
        this.view = view;
    }


    public LockContract.View provideView() {
        return view;
    }

    /**
     * Each call creates a new LockModel; the module keeps no model.
     */
    public LockContract.Model provideModel( IRepositoryManager repositoryManager) {
        return new LockModel(repositoryManager);
    }
}
