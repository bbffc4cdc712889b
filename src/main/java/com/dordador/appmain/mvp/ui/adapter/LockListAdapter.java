/*
 * Shows ExtendedBluetoothDevice entries in item_lock_list rows with the device name and a label
 * that is hidden while the device is in setting mode.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.dordador.appmain.R;

public class LockListAdapter extends BaseQuickAdapter<ExtendedBluetoothDevice, BaseViewHolder> {

    public LockListAdapter() {
        super(R.layout.item_lock_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendedBluetoothDevice item) {

        helper.setText(R.id.device_name_txt, item.getName());
        TextView txt = helper.getView(R.id.bind_flag_txt);
        // A device not in setting mode gets a visible label with fixed text. Hiding the label in
        // the other branch stops recycled rows from showing it.
        if (item.isSettingMode()) {
            txt.setVisibility(View.GONE);
        } else {
            txt.setVisibility(View.VISIBLE);
            txt.setText("已添加");
        }

    }
}
