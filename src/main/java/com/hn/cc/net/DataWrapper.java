/*
 * Response envelope: a status code and message around one AdConfig.
 */
package com.hn.cc.net;

public class DataWrapper {
    public int code;
    public String msg;
    public AdConfig data;
}
