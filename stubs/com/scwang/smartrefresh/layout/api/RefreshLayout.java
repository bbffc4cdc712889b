/* Stand-in for SmartRefreshLayout 1.1.0's RefreshLayout interface (not served by any registry): written from this
 * project's callers, which only receive it in OnRefreshListener.onRefresh. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
