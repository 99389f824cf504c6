/*
 * Ad configuration for one position: its id and its configured items.
 */
package com.hn.cc.net;

import java.util.List;

public class AdConfig {
    public String posId;
    public List<AdItem> items;
}
