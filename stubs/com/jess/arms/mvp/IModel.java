/* Stand-in for MVPArms 2.5.0's com.jess.arms.mvp.IModel (library not served by any registry): written from this
 * project's callers. */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
