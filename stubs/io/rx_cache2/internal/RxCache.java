/* Stand-in for RxCache 1.8's io.rx_cache2.internal.RxCache (library not served by any registry): written from this
 * project's callers, which only configure its Builder (type only; the framework stand-in builds no RxCache). */
package io.rx_cache2.internal;

public final class RxCache {
    private RxCache() {
    }

    public static final class Builder {
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
