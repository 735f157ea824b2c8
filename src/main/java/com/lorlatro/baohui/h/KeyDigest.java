package com.lorlatro.baohui.h;

import java.security.MessageDigest;

public class KeyDigest {
    /**
     * The MD5 digest of the text's UTF-8 bytes, as lowercase hex.
     */
    public static String digest(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
