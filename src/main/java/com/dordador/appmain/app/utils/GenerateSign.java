/*
 * Builds the sign from a fresh random nonce and the caller's epoch-second times; the HMAC is taken
 * over exactly the raw bytes that follow it, so the two halves match.
 */
package com.dordador.appmain.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The FaceID "hmac_sha1" sign: raw = "a=key&b=expire&c=now&d=random", sign =
 * Base64(HmacSHA1(secret, raw) followed by raw).
 */
public class GenerateSign {

    public static String appSign(String apiKey, String apiSecret, long currentTimeSec, long expireTimeSec) {
        // nextInt with a positive bound returns 0 to MAX_VALUE-1, so d never carries a minus sign.
        int random = new Random().nextInt(Integer.MAX_VALUE);
        String raw = "a=" + apiKey + "&b=" + expireTimeSec + "&c=" + currentTimeSec + "&d=" + random;
        byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
        byte[] hmac;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            hmac = mac.doFinal(rawBytes);
        } catch (GeneralSecurityException e) {
            // HmacSHA1 is always available, so this does not happen.
            throw new IllegalStateException(e);
        }
        byte[] signBytes = new byte[hmac.length + rawBytes.length];
        System.arraycopy(hmac, 0, signBytes, 0, hmac.length);
        // HmacSHA1 gives 20 bytes, so raw always starts at offset 20 of the decoded sign.
        System.arraycopy(rawBytes, 0, signBytes, hmac.length, rawBytes.length);
        // NO_WRAP leaves out line breaks.
        return Base64.encodeToString(signBytes, Base64.NO_WRAP);
    }
}
