package com.hn.cc.net;

import java.nio.charset.StandardCharsets;

/**
 * The shell's string hider: gives back the data as UTF-8 text and applies no key.
 */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
