/*
 * Thin subclass of PermissionTool. Its constructor passes the activity and permission array
 * straight through, and PermissionListener gives the tool's listener interface a name in this
 * package.
 */
package com.hn.cc.net;

import android.app.Activity;

import com.hn.union.hnu.spg.tool.PermissionTool;

public class PermissionRequester extends PermissionTool {
    public interface PermissionListener extends PermissionTool.OnApplyPermissionListener {
    }

    public PermissionRequester(Activity activity, String[] permissions) {
        super(activity, permissions);
    }
}
