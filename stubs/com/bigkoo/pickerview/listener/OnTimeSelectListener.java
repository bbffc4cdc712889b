/* Stand-in for Android-PickerView 4.1.x's OnTimeSelectListener (not served by any registry): written from this
 * project's callers. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
