/*
 * Click handler that keeps the AdDialog it was built for in a final field. Its onClick is native
 * and runs after the class's static registration.
 */
package com.hn.cc.net;

import android.view.View;

class AdDialogNegativeClickListener implements View.OnClickListener {
    final AdDialog dialog;
    static {
        com.dornezo.shell.runtime.jni.library.loader.NativeLoader.registerNatives(168);
    }
    AdDialogNegativeClickListener(final AdDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public native void onClick(final View view);
}
