package com.hn.cc.net;

import android.database.Cursor;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class AdBridge$RecordMapperB implements RowMapper<RecordEntity> {
    static {
        NativeLoader.registerNatives(240);
    }

    @Override
    public native RecordEntity mapRow(Cursor cursor);
}
