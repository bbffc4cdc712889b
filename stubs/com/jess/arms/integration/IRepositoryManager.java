/* Stand-in for MVPArms 2.5.0's com.jess.arms.integration.IRepositoryManager (library not served by any
 * registry): written from this project's callers. */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

public interface IRepositoryManager {
    /**
     * @return the Retrofit service for the interface
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
