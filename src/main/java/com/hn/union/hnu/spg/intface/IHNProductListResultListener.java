/*
 * Product list outcome: the list of product entries, or an error text.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.EPProductInfo;

import java.util.List;

public interface IHNProductListResultListener {
    void onSuccess(List<EPProductInfo> products);

    void onFailure(String err);
}
