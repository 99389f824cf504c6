/*
 * Adds nothing to IHNAdListener; it gives that interface this package's name.
 */
package com.hn.cc.net;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public interface AdListener extends IHNAdListener {
}
