/*
 * Shows each QueryAddLockInfo as an item_lock_list row holding its lock alias and a flag view
 * shown only when bingHouse equals 1.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;

public class BindLockAdapter extends BaseQuickAdapter<QueryAddLockInfo, BaseViewHolder> {

    public BindLockAdapter() {
        super(R.layout.item_lock_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAddLockInfo item) {
        helper.setText(R.id.device_name_txt, item.lockAlias);
        // Visibility is set in both cases, so a recycled row never keeps a stale flag.
        helper.getView(R.id.bind_flag_txt).setVisibility(item.bingHouse == 1 ? View.VISIBLE : View.GONE);
    }
}
