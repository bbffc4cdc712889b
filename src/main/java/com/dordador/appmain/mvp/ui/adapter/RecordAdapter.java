/*
 * Binds RecordInfo.RecordBean stays to item_record rows: location, address, duration, start and
 * end dates each followed by their weekday text, and a state label. A tap on the call view passes
 * boosTel to an optional listener.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.RecordInfo;

public class RecordAdapter extends BaseQuickAdapter<RecordInfo.RecordBean, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfo.RecordBean item) {
        helper.setText(R.id.txt_city, item.location);
        helper.setText(R.id.txt_address, item.address);
        helper.setText(R.id.txt_live, "住" + item.duration);
        helper.setText(R.id.txt_start_time, item.startDate + " " + item.startWeekDate);
        helper.setText(R.id.txt_end_time, item.endDate + " " + item.endWeekDate);
        TextView txt_state = helper.getView(R.id.txt_state);
        // The states "1" and "2" get their own text and colour. Anything else, including null,
        // gets the third, grey label, so an unknown state looks the same as that last case.
        if ("1".equals(item.state)) {
            txt_state.setText("待入住");
            txt_state.setTextColor(0xff298bff);
        } else if ("2".equals(item.state)) {
            txt_state.setText("入住中");
            txt_state.setTextColor(0xffff7728);
        } else {
            txt_state.setText("已退房");
            txt_state.setTextColor(0xff666666);
        }
        helper.getView(R.id.txt_call).setOnClickListener(v -> {
            if (lisner != null) {
                // Only the phone string is passed on, and the caller decides what to do with it.
                lisner.onViewClick(item.boosTel);
            }
        });

    }

    public interface OnViewClickLisner {
        void onViewClick(String phone);
    }

    private OnViewClickLisner lisner;

    public void setOnViewClickLisner(OnViewClickLisner lisner) {
        this.lisner = lisner;
    }
}
