package com.dordador.appmain.di.component;

import com.dordador.appmain.mvp.ui.activity.mine.AboutActivity;
import com.dordador.appmain.mvp.ui.fragment.AdMineFragment;
import com.dordador.appmain.mvp.ui.fragment.MineFragment;
import com.dordador.appmain.mvp.ui.fragment.RecodListFragment;

/**
 * Injects the UserPresenter into About and the "mine" and record pages, and the RecordAdapter
 * into RecodListFragment (built as DaggerUserComponent).
 */
public interface UserComponent {
    void inject(AboutActivity activity);

    void inject(MineFragment fragment);

    void inject(AdMineFragment fragment);

    void inject(RecodListFragment fragment);
}
