/*
 * Stores the room screen's view passed to the constructor and supplies it, with a new RoomModel
 * built on the given repository manager, to its view and model factories.
 */
package com.dordador.appmain.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.RoomModel;

//向 dagger 提供 RoomModel 和 RoomContract.View,
//注意 view 是通过构造函数传进来的
public class RoomModule {
    RoomContract.View view;

    public RoomModule(RoomContract.View view) {
        this.view = view;
    }


    public RoomContract.View provideView() {
        return view;
    }

    /**
     * Builds a fresh RoomModel on each call; the module holds no model.
     */
    public RoomContract.Model provideModel(IRepositoryManager repositoryManager) {
        return new RoomModel(repositoryManager);
    }
}
