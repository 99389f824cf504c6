package com.hn.union.hnu.spg.tool;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * An X509TrustManager whose Java bodies accept any certificate chain: both check methods return
 * without throwing, and no issuer is listed. NetTool.appendDefaultSSLConfig_ installs it as the
 * only trust manager of the default TLS context.
 */
class TrustAllManager implements X509TrustManager {

    static {
        NativeLoader.registerNatives(44);
    }

    @Override
    public native void checkClientTrusted(X509Certificate[] chain, String authType);

    @Override
    public native void checkServerTrusted(X509Certificate[] chain, String authType);

    @Override
    public native X509Certificate[] getAcceptedIssuers();

    private void checkClientTrusted_(X509Certificate[] chain, String authType) {
    }

    /**
     * An empty body never throws, so every server chain passes, whatever authType is given.
     */
    private void checkServerTrusted_(X509Certificate[] chain, String authType) {
    }

    /**
     * An empty array means no certificate authority is offered as an accepted issuer.
     */
    private X509Certificate[] getAcceptedIssuers_() {
        return new X509Certificate[0];
    }
}
