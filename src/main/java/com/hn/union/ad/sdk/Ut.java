/*
 * Static shortcut that passes a message straight to LogTool.i.
 */
package com.hn.union.ad.sdk;

import com.hn.union.hnu.spg.tool.LogTool;

public class Ut {
    public static void logI(String msg) {
        LogTool.i(msg);
    }
}
