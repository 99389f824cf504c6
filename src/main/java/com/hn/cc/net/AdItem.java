/*
 * One configured entry: a platform name and its unit id.
 */
package com.hn.cc.net;

public class AdItem {
    public String platform;
    public String unitId;
}
