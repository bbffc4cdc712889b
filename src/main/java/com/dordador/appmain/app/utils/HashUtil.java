/*
 * Both overloads get a fresh digest from md5() and turn the 16-byte result into text with toHex.
 * The file overload streams in 8 KB reads, so the whole file never sits in memory.
 */
package com.dordador.appmain.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lowercase hex MD5 of a file's content or of a string's UTF-8 bytes.
 */
public class HashUtil {

    /**
     * Returns "" when the file cannot be read.
     */
    public static String getMD5String(File file) {
        MessageDigest digest = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
        } catch (IOException e) {
            // A read error midway also gives "", never a partial hash.
            return "";
        }
        return toHex(digest.digest());
    }

    public static String getMD5String(String text) {
        return toHex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 is always available, so this does not happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Writes the high nibble, then the low one. Masking with 0xF drops sign extension, so
            // byte -1 gives "ff". Leading zeros stay, so the output is always 32 characters.
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
