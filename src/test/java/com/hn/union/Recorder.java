/*
 * Test double implementing every listener interface the tests use. Each callback appends one short
 * string to heard in arrival order, so assertions can compare whole sequences. Callbacks with a
 * payload record a prefix plus a summary of it, so an ad failure becomes, for example,
 * "failed:switched_off is switched off".
 */
package com.hn.union;

import com.hn.cc.net.PermissionRequester;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.ad.sdk.platform.IHNEventReportListener;
import com.hn.union.ad.sdk.platform.IHNExitAdListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNExchangeResultListener;
import com.hn.union.hnu.spg.intface.IHNKeyControlResultListener;
import com.hn.union.hnu.spg.intface.IHNProductListResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IHNUserDataEventResultListener;
import com.hn.union.hnu.spg.model.EPProductInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Writes down, in order, what each listener of the SDK hears. */
class Recorder implements IHNAdListener, IHNExitAdListener, IHNEventReportListener, IHNUserDataEventResultListener,
        IHNKeyControlResultListener, IHNCustomListener, IHNELoginResultListener, IHNEPayResultListener,
        IHNExchangeResultListener, IHNQuitResultListener, IHNProductListResultListener,
        PermissionRequester.PermissionListener {
    /**
     * Tests assert whole lists, so both order and duplicates matter; for example, a reward video
     * gives ready, show, reward, dismissed.
     */
    final List<String> heard = new ArrayList<>();

    boolean has(String what) {
        return heard.contains(what);
    }

    boolean hasAny() {
        return !heard.isEmpty();
    }

    public void onAdReady() { heard.add("ready"); }
    public void onAdShow() { heard.add("show"); }
    public void onAdClick() { heard.add("click"); }
    public void onAdDismissed() { heard.add("dismissed"); }
    public void onAdReward() { heard.add("reward"); }
    public void onAdFailed(HNAdError error) { heard.add("failed:" + error.getMsg()); }
    /**
     * The exit-ad, event-report and user-data listeners share this one method, so all three record
     * plain success; onFail belongs to the exit ad alone.
     */
    public void onSuccess() { heard.add("success"); }
    public void onFail() { heard.add("fail"); }
    /**
     * One method serves every listener whose failure takes a string, so the record cannot tell
     * which interface failed.
     */
    public void onFailure(String msg) { heard.add("failure:" + msg); }
    /**
     * Shared by the key-control and custom listeners; the JSON goes in through its toString, which
     * ServerJobsTest reads back by cutting off the eight-character "success:" prefix.
     */
    public void onSuccess(JSONObject result) { heard.add("success:" + result); }
    public void onSuccess(UserInfo user) { heard.add("user:" + user.getUserId()); }
    public void onSuccess(PaymentResultInfo result) { heard.add("paid:" + result.getCpOrderId()); }
    /**
     * The exchange reward gets a "reward:" prefix, which keeps it apart from the bare "reward"
     * that onAdReward records.
     */
    public void onSuccess(String reward) { heard.add("reward:" + reward); }
    public void onSuccess(List<EPProductInfo> products) { heard.add("products:" + products.size()); }
    public void onQuit() { heard.add("quit"); }
    public void onCancel() { heard.add("cancel"); }
    /**
     * Permission results arrive through PermissionRequester.PermissionListener, whose method names
     * come from PermissionTool's listener interface.
     */
    public void onPermissionReqSuccess() { heard.add("granted"); }
    public void onPermissionReqFail() { heard.add("denied"); }
}
