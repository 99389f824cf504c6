package com.hn.union.hnu.spg.tool;

import android.os.Handler;
import android.os.Looper;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.AssetUtils;

import java.util.List;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class RequestThread extends Thread {
    final String url;
    final int connectTimeout;
    final int readTimeout;
    final List headers;
    final String body;
    final NetTool.PostCallback callback;

    static {
        NativeLoader.registerNatives(39);
    }

    RequestThread(String url, int connectTimeout, int readTimeout, List headers, String body,
                  NetTool.PostCallback callback) {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public native void run();

    private void run_() {
        String response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Object header : headers) {
                    connection.setRequestProperty(((NetTool.Header) header).name, ((NetTool.Header) header).value);
                }
            }
            OutputStream body = connection.getOutputStream();
            body.write(this.body.getBytes(StandardCharsets.UTF_8));
            body.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            AssetUtils.O000O0O00OO0O0OOO0O(connection.getInputStream(), out);
            response = out.toString("UTF-8");
        } catch (IOException e) {
            LogTool.e(url + ": " + e);
        }
        new Handler(Looper.getMainLooper()).post(new RequestResponseRunnable(this, response));
    }
}
