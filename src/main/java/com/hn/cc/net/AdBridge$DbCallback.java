package com.hn.cc.net;

import android.database.sqlite.SQLiteDatabase;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class AdBridge$DbCallback implements DatabaseCallback {
    static {
        NativeLoader.registerNatives(166);
    }

    @Override
    public native void O000O0O00OO0O0OOO0O(SQLiteDatabase db);

    @Override
    public native void O000O0O00OO0O0OOO0O(SQLiteDatabase db, int oldVersion, int newVersion);
}
