package com.hn.cc.net;

import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.hnu.spg.tool.LogTool;

class BaseAdActivity$LoginListener implements IHNELoginResultListener {

    final BaseAdActivity activity;

    static {
        NativeLoader.registerNatives(196);
    }

    BaseAdActivity$LoginListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(UserInfo userInfo);

    @Override
    public native void onFailure(String err);

    private void onSuccess_(UserInfo userInfo) {
        LogTool.i("login: " + userInfo.getUserId() + " " + userInfo.getUserName());
    }

    private void onFailure_(String err) {
        LogTool.e("login failed: " + err);
    }
}
