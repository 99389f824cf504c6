/*
 * Text view whose private helpers pass focus changes to TextView only when focus is gained, and
 * report focus as always held. The overridden focus methods are native, and static registration
 * runs first.
 */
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
    protected native void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect);

    /**
     * @see android.view.View#onWindowFocusChanged(boolean)
     */
    @Override
    public native void onWindowFocusChanged(final boolean hasWindowFocus);

    @Override
    public native boolean isFocused();

    static {
        NativeLoader.registerNatives(211);
    }

    /**
     * Focus loss is dropped, so TextView never handles a lost-focus event through this path.
     */
    private void onFocusChanged_(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * Losing window focus is likewise dropped, and only gains reach TextView.
     */
    private void onWindowFocusChanged_(final boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Returns true whatever the view's real focus state.
     */
    private boolean isFocused_() {
        return true;
    }
}
