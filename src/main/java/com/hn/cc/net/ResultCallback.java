/*
 * Every method has an empty default, so implementers override only the outcomes they need.
 */
package com.hn.cc.net;

public interface ResultCallback<T> {
    default void onResult(T result) {
    }

    default void onSuccess() {
    }

    default void onFailure(String errorMsg) {
    }
}
