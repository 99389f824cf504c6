package com.hn.union.hnu.spg.tool;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class NetTool {

    static {
        NativeLoader.registerNatives(183);
    }

    public static interface PostCallback {

        public void callback(String response);
    }

    public static class Header {
        public String name;
        public String value;

        static {
            NativeLoader.registerNatives(161);
        }

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public native String toString();
    }

    public static native void get(final String url, final PostCallback callback);

    public static native void getCore(final String url, final List<Header> headers,
                                final int connectTimeOut, final int receiveTimeOut, final PostCallback callback);

    public static native void get(final String url, final int connectTimeOut, final int receiveTimeOut,
                           final PostCallback callback);

    public static native void get(final String url, final List<Header> headers,
                           final PostCallback callback);

    private static native void postWithHeaders(final String url, final String postContent,
                                        final List<Header> headers, final int connectTimeOut,
                                        final int receiveTimeOut, final PostCallback callback);

    public static native void post(final String url, final String postContent,
                            final List<Header> headers, final PostCallback callback);

    public static native void post(final String url, final String postContent, final List<Header> headers,
                            final int connectTimeOut, final int receiveTimeOut, final PostCallback callback);

    public static native void postCommon(final String url, final String postContent, final PostCallback callback);

    public static native void postCommon(final String url, final String postContent, final List<Header> headers, final PostCallback callback);

    public static native void postCommon(final String url, final String postContent, final int connectTimeOut,
                                  final int receiveTimeOut, final PostCallback callback);

    public static native void appendDefaultSSLConfig() throws NoSuchAlgorithmException, KeyManagementException;

}
