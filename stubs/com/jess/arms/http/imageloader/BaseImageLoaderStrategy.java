/* Stand-in for MVPArms 2.5.0's com.jess.arms.http.imageloader.BaseImageLoaderStrategy (library not served by any
 * registry): written from this project's callers, which only pass a strategy to the framework (type only). */
package com.jess.arms.http.imageloader;

public interface BaseImageLoaderStrategy {
}
