/*
 * Builds a modal dialog's styling defaults and view objects before anything is shown. The
 * constructor sets sizes, colours, texts and the width ratio, then creates every view with the
 * stored context. The public style fields stay mutable after construction. The constructor only
 * creates the views and sets gravity or orientation; it adds none of them to a parent. Content
 * creation, back handling, listener setters and the other behaviour are native methods on the same
 * instance, so they share these fields.
 */
package com.hn.cc.net;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class AdDialog extends BaseDialog {
    /**
     * Text sizes are plain floats set in the constructor: 17 for the title, message and positive
     * button, and 22 for the negative button.
     */
    public float titleTextSize;
    public int titleColor;
    public String titleText;
    public int messageColor;
    public boolean cancelable;
    /**
     * Defaults to 2 in the constructor.
     */
    public int maxLines;
    public String messageText;
    public float messageTextSize;
    public int messageTextColor;
    public int buttonColor;
    public String positiveButtonText;
    public float positiveButtonTextSize;
    public int positiveButtonColor;
    public int negativeButtonColor;
    public int neutralButtonColor;
    public String negativeButtonText;
    /**
     * Assigned 10 in the static initializer, not at the declaration.
     */
    private static final int DEFAULT_PADDING;
    public float negativeButtonTextSize;
    public int backgroundColor;
    private LinearLayout contentLayout;
    private RelativeLayout buttonContainer;
    private RelativeLayout imageContainer;
    private FocusTextView focusableButton;
    private ImageView iconImage;
    private TextView titleLabel;
    private View contentDivider;
    private View buttonDivider;
    private View separator;
    private LinearLayout buttonRow;
    private TextView positiveButton;
    private TextView negativeButton;
    /**
     * Both listeners start null and are assigned only through the native ButtonListener setters.
     */
    private ButtonListener positiveListener;
    private ButtonListener negativeListener;
    public float cornerRadius;
    public int strokeColor;
    public int dividerColor;
    public int shadowColor;
    public float strokeWidth;
    public int imageTintColor;
    /**
     * All four keys are assigned in the static initializer, after the registerNatives call, from
     * StringDecoder.decode results.
     */
    private static final String resourceKeyFirst;
    private static final String resourceKeySecond;
    private static final String resourceKeyThird;
    private static final String resourceKeyFourth;
    /**
     * Every view in the constructor is built with this context, so all views belong to the host
     * passed in.
     */
    private Context dialogContext;

    public AdDialog(final Context hostContext) {
        super(hostContext);
        this.titleTextSize = 17.0f;
        // Each colour default is Color.parseColor applied to a decoded string. parseColor throws
        // IllegalArgumentException for an unrecognised colour string, which would abort
        // construction.
        this.titleColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.messageColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cancelable = true;
        this.maxLines = 2;
        this.messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.messageTextSize = 17.0f;
        this.messageTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.buttonColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.positiveButtonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positiveButtonTextSize = 17.0f;
        this.positiveButtonColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.negativeButtonColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.neutralButtonColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.negativeButtonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.negativeButtonTextSize = 22.0f;
        this.backgroundColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.positiveListener = null;
        this.negativeListener = null;
        this.cornerRadius = 10.0f;
        this.strokeColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dividerColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.shadowColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strokeWidth = 1.0f;
        this.imageTintColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dialogContext = hostContext;
        // Set before any view is created: a tablet gets a ratio of 0.5 and any other device 0.88.
        this.setWidthRatio(DeviceUtils.isTabletDevice(hostContext) ? 0.5f : 0.88f);
        this.contentLayout = new LinearLayout(this.dialogContext);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.buttonContainer = new RelativeLayout(this.dialogContext);
        this.imageContainer = new RelativeLayout(this.dialogContext);
        (this.focusableButton = new FocusTextView(this.dialogContext)).setGravity(Gravity.CENTER);
        this.iconImage = new ImageView(this.dialogContext);
        this.titleLabel = new TextView(this.dialogContext);
        this.separator = new View(this.dialogContext);
        (this.buttonRow = new LinearLayout(this.dialogContext)).setOrientation(LinearLayout.HORIZONTAL);
        this.positiveButton = new TextView(this.dialogContext);
        this.negativeButton = new TextView(this.dialogContext);
        // Both button labels centre their text within whatever bounds the layout gives them.
        this.positiveButton.setGravity(Gravity.CENTER);
        this.negativeButton.setGravity(Gravity.CENTER);
    }

    private native boolean O000O0O00OO0OO0OOO0();

    private native void O000O0O00OO0OO0OO0O();

    @Override
    public native View createContentView();

    /**
     * Two members share this name and differ only by parameter type, int or ButtonListener. An int
     * argument selects this overload.
     */
    public native void O000O0O00OO0O0OOO0O(final int p0);

    public native void O000O0O00OO0O0OOO0O(final ButtonListener p0);

    public native void O000O0O00OO0O0OOOO0(final ButtonListener p0);

    @Override
    public native void onBackPressed();

    public native void O000O0O00OO0O0OOOO0(final boolean p0);

    public native int O000O0O00OO0OO0O0OO(final float p0);

    @Override
    public native void O000O0O00OO0OO0O0OO();

    public native void O000O0O00OO0OOO0O0O();

    static {
        // Static initialization runs once, on first use of the class, before any constructor or
        // native call.
        DEFAULT_PADDING = 10;
        NativeLoader.registerNatives(247);
        resourceKeyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        resourceKeySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        resourceKeyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
        resourceKeyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
