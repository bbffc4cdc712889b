/* Stand-in for RxErrorHandler 2.1's me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener (library not
 * served by any registry): written from this project's callers. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
