package com.dordador.appmain.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.mvp.contract.MainContract;
import com.dordador.appmain.mvp.ui.activity.MainActivity;

/**
 * Injects the MainPresenter into MainActivity (built as DaggerMainComponent). The view is handed
 * to the builder directly instead of through a module.
 */
public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MainContract.View view);

        MainComponent build();
    }
}
