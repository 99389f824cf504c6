package com.hn.cc.net;

import android.database.sqlite.SQLiteDatabase;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class AdBridge$DbCallback implements DatabaseCallback {
    static {
        NativeLoader.registerNatives(166);
    }

    @Override
    public native void onCreate(SQLiteDatabase db);

    @Override
    public native void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
