package com.hn.cc.net;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class FocusTextView extends TextView {
    public FocusTextView(final Context context) {
        super(context);
    }

    @Override
    protected native void onFocusChanged(final boolean p0, final int p1, final Rect p2);

    /**
     * @see android.view.View#onWindowFocusChanged(boolean)
     */
    @Override
    public native void onWindowFocusChanged(final boolean p0);

    @Override
    public native boolean isFocused();

    static {
        NativeLoader.registerNatives(211);
    }

    private void onFocusChanged_(final boolean p0, final int p1, final Rect p2) {
        if (p0) {
            super.onFocusChanged(p0, p1, p2);
        }
    }

    private void onWindowFocusChanged_(final boolean p0) {
        if (p0) {
            super.onWindowFocusChanged(p0);
        }
    }

    private boolean isFocused_() {
        return true;
    }
}
