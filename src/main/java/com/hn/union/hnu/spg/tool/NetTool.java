/*
 * Async HTTP GET and POST helpers built on HttpURLConnection. Each request runs on a new thread
 * through exchange and returns its response text, or null, to a PostCallback on the main looper.
 * The overloads fill in 10-second timeouts and, for the postCommon forms, a JSON Content-Type.
 * serverGet and serverPost put the manifest's HN_SERVER_URL before a path and add appId and
 * channelId headers. appendDefaultSSLConfig replaces the default socket factory for all later
 * HttpsURLConnection instances in the process.
 */
package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.AssetUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class NetTool {

    static {
        NativeLoader.registerNatives(183);
    }

    /**
     * Receives the response text, or null when exchange failed, as delivered by
     * PostResponseRunnable or RequestResponseRunnable.
     */
    public static interface PostCallback {

        public void callback(String response);
    }

    /**
     * One request header, applied in exchange through setRequestProperty.
     */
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

        /**
         * Formats the header as "name: value", for example "appId: 42".
         */
        private String toString_() {
            return name + ": " + value;
        }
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

    /**
     * Milliseconds, as HttpURLConnection expects, so 10000 means 10 seconds for the connect
     * timeout and 10 seconds for the read timeout.
     */
    private static final int TIMEOUT = 10000;

    private static void get_(final String url, final PostCallback callback) {
        getCore(url, null, TIMEOUT, TIMEOUT, callback);
    }

    /**
     * Starts a new thread per request, with no pool, and wraps the callback in a
     * PostCallbackWrapper so every response is logged at debug level before delivery.
     */
    private static void getCore_(final String url, final List<Header> headers,
                                 final int connectTimeOut, final int receiveTimeOut, final PostCallback callback) {
        new Thread(new PostRunnable(url, connectTimeOut, receiveTimeOut, headers, new PostCallbackWrapper(callback))).start();
    }

    private static void get_(final String url, final int connectTimeOut, final int receiveTimeOut,
                             final PostCallback callback) {
        getCore(url, null, connectTimeOut, receiveTimeOut, callback);
    }

    private static void get_(final String url, final List<Header> headers, final PostCallback callback) {
        getCore(url, headers, TIMEOUT, TIMEOUT, callback);
    }

    /**
     * POST counterpart of getCore_: a RequestThread sends postContent and hands back the answer
     * through the wrapped callback.
     */
    private static void postWithHeaders_(final String url, final String postContent, final List<Header> headers,
                                         final int connectTimeOut, final int receiveTimeOut, final PostCallback callback) {
        new RequestThread(url, connectTimeOut, receiveTimeOut, headers, postContent, new PostCallbackWrapper(callback)).start();
    }

    private static void post_(final String url, final String postContent, final List<Header> headers,
                              final PostCallback callback) {
        postWithHeaders(url, postContent, headers, TIMEOUT, TIMEOUT, callback);
    }

    private static void post_(final String url, final String postContent, final List<Header> headers,
                              final int connectTimeOut, final int receiveTimeOut, final PostCallback callback) {
        postWithHeaders(url, postContent, headers, connectTimeOut, receiveTimeOut, callback);
    }

    private static void postCommon_(final String url, final String postContent, final PostCallback callback) {
        postCommon(url, postContent, null, callback);
    }

    /**
     * Copies the headers first, because serverHeaders returns a fixed-size Arrays.asList list that
     * would throw on add. The JSON Content-Type is added last, and setRequestProperty keeps the
     * last value per name, so it replaces any Content-Type the caller gave.
     */
    private static void postCommon_(final String url, final String postContent, final List<Header> headers,
                                    final PostCallback callback) {
        List<Header> all = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        all.add(new Header("Content-Type", "application/json"));
        post(url, postContent, all, callback);
    }

    /**
     * Sends only the JSON Content-Type, with the caller's timeouts.
     */
    private static void postCommon_(final String url, final String postContent, final int connectTimeOut,
                                    final int receiveTimeOut, final PostCallback callback) {
        List<Header> all = new ArrayList<>();
        all.add(new Header("Content-Type", "application/json"));
        post(url, postContent, all, connectTimeOut, receiveTimeOut, callback);
    }

    /**
     * Builds a TLS context whose only trust manager is TrustAllManager and installs it as the
     * default factory. This affects every HttpsURLConnection created afterwards in the process,
     * not just requests sent through this class.
     */
    private static void appendDefaultSSLConfig_() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /**
     * GET from the SDK's server: HN_SERVER_URL + path, the app and channel ids as headers.
     */
    public static void serverGet(Context context, String path, PostCallback callback) {
        get(EPTool.getMetaDataFromApplication(context, "HN_SERVER_URL", "") + path, serverHeaders(context), callback);
    }

    /**
     * POST JSON to the SDK's server, addressed as serverGet.
     */
    public static void serverPost(Context context, String path, String body, PostCallback callback) {
        postCommon(EPTool.getMetaDataFromApplication(context, "HN_SERVER_URL", "") + path, body, serverHeaders(context), callback);
    }

    /**
     * The header values come from EPTool at call time, so a missing meta-data key sends an empty
     * header value.
     */
    private static List<Header> serverHeaders(Context context) {
        return Arrays.asList(new Header("appId", EPTool.getAppId(context)), new Header("channelId", EPTool.getChannelId(context)));
    }

    /**
     * One HTTP exchange: a GET, or a POST of body when there is one; the answer's text, null on failure.
     */
    static String exchange(String url, int connectTimeout, int readTimeout, List<Header> headers, String body) {
        // Runs on the calling thread and blocks until the answer is read or a timeout fires, which
        // is why it is only called from PostRunnable and RequestThread.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            // A null header list sends only the connection's defaults.
            if (headers != null) {
                for (Header header : headers) {
                    connection.setRequestProperty(header.name, header.value);
                }
            }
            // A null body leaves the method at HttpURLConnection's default GET; an empty string
            // still makes a POST with zero bytes.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // Reads the whole answer into memory. getInputStream throws an IOException for HTTP
            // status 400 and above, so error pages also come back as null.
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            AssetUtils.copy(connection.getInputStream(), answer);
            return answer.toString("UTF-8");
        } catch (IOException e) {
            LogTool.e(url + ": " + e);
            return null;
        }
    }
}
