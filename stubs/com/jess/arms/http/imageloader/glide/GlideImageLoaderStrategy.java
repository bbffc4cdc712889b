/* Stand-in for MVPArms 2.5.0's (arms-imageloader-glide) com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy
 * (library not served by any registry): written from this project's callers, which only create one and hand it to
 * the framework (type only). */
package com.jess.arms.http.imageloader.glide;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {
}
