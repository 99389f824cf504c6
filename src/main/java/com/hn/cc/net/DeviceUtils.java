/*
 * Reports a tablet when the screen size class masked from the configuration's screenLayout is
 * LARGE or above, so XLARGE counts too and UNDEFINED does not.
 */
package com.hn.cc.net;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {
    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
