/* Stand-in for SmartRefreshLayout 1.1.0's OnRefreshListener (not served by any registry): written from this
 * project's callers. */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
