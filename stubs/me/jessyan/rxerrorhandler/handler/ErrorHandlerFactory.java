/* Stand-in for RxErrorHandler 2.1's me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory (library not served by
 * any registry): written from this project's callers (the part ErrorHandleSubscriber needs). */
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Hands every error to the configured ResponseErrorListener with the configured context.
 */
public class ErrorHandlerFactory {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    public void handleError(Throwable throwable) {
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }
}
