package com.hn.cc.net;

import android.database.Cursor;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class AdBridge$ExtraMapper implements RowMapper<ResultEntity> {
    static {
        NativeLoader.registerNatives(228);
    }

    @Override
    public native ResultEntity mapRow(Cursor cursor);
}
