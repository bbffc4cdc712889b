/* Stand-in for MVPArms 2.5.0's com.jess.arms.http.imageloader.ImageLoader (library not served by any registry):
 * written from this project's callers, which only have it injected (type only). */
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
