/*
 * Maps MainContract.Model to MainModel through an abstract method with no construction code.
 */
package com.dordador.appmain.di.module;

import com.dordador.appmain.mvp.contract.MainContract;
import com.dordador.appmain.mvp.model.MainModel;

public abstract class MainModule {

    //把 MainModel 绑定为 MainContract.Model

    abstract MainContract.Model bindMainModel(MainModel model);
}
