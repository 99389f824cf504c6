/*
 * Click handler that holds its AdDialog in a final field. Its onClick body is native, and the
 * static block runs before the first onClick.
 */
package com.hn.cc.net;

import android.view.View;

class AdDialogPositiveClickListener implements View.OnClickListener {
    final AdDialog dialog;
    static {
        com.dornezo.shell.runtime.jni.library.loader.NativeLoader.registerNatives(231);
    }
    AdDialogPositiveClickListener(final AdDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public native void onClick(final View view);
}
