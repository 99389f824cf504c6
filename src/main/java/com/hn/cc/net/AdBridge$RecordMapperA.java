package com.hn.cc.net;

import android.database.Cursor;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class AdBridge$RecordMapperA implements RowMapper<RecordEntity> {
    static {
        NativeLoader.registerNatives(0);
    }

    @Override
    public native RecordEntity O000O0O00OO0O0OOO0O(Cursor cursor);
}
