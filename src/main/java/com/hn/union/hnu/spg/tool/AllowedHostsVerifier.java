/*
 * A HostnameVerifier that carries a list of allowed host names, empty when constructed, and leaves
 * the verify decision to a native method.
 */
package com.hn.union.hnu.spg.tool;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AllowedHostsVerifier implements HostnameVerifier {
    private String[] allowedHosts = new String[0];

    static {
        NativeLoader.registerNatives(46);
    }

    @Override
    public native boolean verify(String hostname, SSLSession session);
}
