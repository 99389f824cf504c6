/*
 * Dialog whose subclass supplies the content view and whose window width is a fraction of the
 * screen width, set through setWidthRatio.
 */
package com.hn.cc.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    private float widthRatio = 1.0f;

    public BaseDialog(Context context) {
        super(context);
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    /**
     * 对话框的内容。
     */
    public abstract View createContentView();

    public void O000O0O00OO0OO0O0OO() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel display with ratio 0.8 gives 864, and the default 1.0 gives
        // the full width. onCreate reads the ratio when the dialog is first created, so set it
        // before then.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        getWindow().setAttributes(params);
    }
}
