/*
 * Binds each RoomListInfo to an item_home_admin row: the name, city and address text, a lock-state
 * label whose text and colour follow lockState, and an expiry cell whose content depends on state.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

public class AdminAdapter extends BaseQuickAdapter<RoomListInfo, BaseViewHolder> {

    public AdminAdapter() {
        super(R.layout.item_home_admin);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfo item) {
        helper.setText(R.id.txt_name_title, item.houseName);
        helper.setText(R.id.txt_city, item.location);
        helper.setText(R.id.txt_address, item.address);
        TextView txt_state = helper.getView(R.id.txt_state);
        TextView txt_expire = helper.getView(R.id.txt_expire_date);
        // Only the exact string "1" counts as bound. A null or any other value falls to the grey
        // label, because equals is called on the literal.
        if ("1".equals(item.lockState)) {
            txt_state.setText("已绑锁");
            txt_state.setTextColor(0xff298bff);
        } else {
            txt_state.setText("未绑锁");
            txt_state.setTextColor(0xff666666);
        }
        txt_expire.setText("2".equals(item.state) ? item.endDate : "未入住");

    }
}
