/*
 * Binds PeopleInfo.OrderUserListBean occupants to item_people_list rows: name, sex, age, phone and
 * ID number, an admin marker and an operation label that both follow manager, and a delete label.
 * Taps on either label go to one optional listener, which receives the tapped View so it can tell
 * the two apart.
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;

public class PeopleAdapter extends BaseQuickAdapter<PeopleInfo.OrderUserListBean, BaseViewHolder> {

    public PeopleAdapter() {
        super(R.layout.item_people_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleInfo.OrderUserListBean item) {
        View isAdimn_img = helper.getView(R.id.isAdmin_img);
        TextView opertion_txt = helper.getView(R.id.operation_txt);
        TextView delete_txt = helper.getView(R.id.delete_txt);

        // An empty or null realName shows a fixed placeholder instead of a blank name.
        helper.setText(R.id.user_name_txt, TextUtils.isEmpty(item.realName) ? "未实名" : item.realName);

        // Only a manager value of 1 shows the marker. The operation label's text switches with it,
        // so what that label offers depends on the current state.
        if (item.manager == 1) {
            isAdimn_img.setVisibility(View.VISIBLE);
            opertion_txt.setText("取消管理员");
        } else {
            isAdimn_img.setVisibility(View.GONE);
            opertion_txt.setText("授权管理员");
        }

        // String concatenation turns a null field into the text "null".
        helper.setText(R.id.user_sex_txt, "性别：" + item.sex);
        helper.setText(R.id.user_age_txt, "年龄：" + item.age);
        helper.setText(R.id.user_phone_txt, "手机号：" + item.cell);
        helper.setText(R.id.idNum_txt, "身份证号：" + item.idCardNumber);


        opertion_txt.setOnClickListener(v -> {
            if (clickLisner != null) {
                clickLisner.onViewClick(v, helper.getLayoutPosition(), item);
            }
        });
        delete_txt.setOnClickListener(v -> {
            if (clickLisner != null) {
                clickLisner.onViewClick(v, helper.getLayoutPosition(), item);
            }
        });
    }

    private OnViewClickLisner clickLisner;

    public void setOnViewClickLisner(OnViewClickLisner clickLisner) {
        this.clickLisner = clickLisner;
    }

    public interface OnViewClickLisner {
        void onViewClick(View v, int position, PeopleInfo.OrderUserListBean item);
    }
}
