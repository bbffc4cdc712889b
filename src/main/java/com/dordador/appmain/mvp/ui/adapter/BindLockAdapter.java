package com.dordador.appmain.mvp.ui.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;

public class BindLockAdapter extends a_2<QueryAddLockInfo, com.chad.library.a.a.b_2> {

    public BindLockAdapter() {
        super(R.layout.item_lock_list);
    }

    @Override
    protected void convert(com.chad.library.a.a.b_2 helper, QueryAddLockInfo item) {
        helper.a(R.id.device_name_txt, item.lockAlias);
        // The bound flag is shown only when bingHouse is exactly 1, and hidden otherwise.
        helper.a(R.id.bind_flag_txt).setVisibility(item.bingHouse == 1 ? View.VISIBLE : View.GONE);
    }
}
