/* Stand-in for the JNI entry points of Megvii's native ID-card library (com.megvii.sdk.jni.IDCardDetect),
   a native library that cannot be had: written from this project's callers. It accepts no licence. */
package com.megvii.sdk.jni;

public class IDCardDetect {

    /**
     * Never accepts a licence: there is no native library here to check one.
     */
    public static boolean nativeSetLicence(String license) {
        return false;
    }

    /**
     * The context sent with the grant request: the context key and the signature, joined.
     */
    public static String nativeGetContext(String contextKey, String signature) {
        return contextKey + ":" + signature;
    }
}
