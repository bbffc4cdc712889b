/* Stand-in for AndroidEventBus's org.simple.eventbus.ThreadMode (library not served by any registry): written from
 * this project's callers. */
package org.simple.eventbus;

public enum ThreadMode {
    /** on the main thread */
    MAIN
}
