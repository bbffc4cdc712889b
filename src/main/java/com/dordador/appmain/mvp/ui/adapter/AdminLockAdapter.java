/*
 * Fills item_lock_list_admin rows from QueryAddLockInfo, showing the lock alias and then either
 * the bound house name or a not-bound view, never both.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;

public class AdminLockAdapter extends BaseQuickAdapter<QueryAddLockInfo, BaseViewHolder> {

    public AdminLockAdapter() {
        super(R.layout.item_lock_list_admin);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAddLockInfo item) {
        helper.setText(R.id.lock_name_txt, item.lockAlias);
        TextView txt_room_name = helper.getView(R.id.room_name_txt);
        TextView txt_no_bind = helper.getView(R.id.no_bind_txt);
        // Both branches set visibility on both views, because recycled holders keep the previous
        // row's state. houseName is written only when bingHouse is 1.
        if (item.bingHouse == 1) {
            txt_room_name.setText(item.houseName);
            txt_room_name.setVisibility(View.VISIBLE);
            txt_no_bind.setVisibility(View.GONE);

        } else {
            txt_room_name.setVisibility(View.GONE);
            txt_no_bind.setVisibility(View.VISIBLE);
        }
    }
}
