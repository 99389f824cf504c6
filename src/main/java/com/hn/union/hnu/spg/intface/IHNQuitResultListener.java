/*
 * Quit outcome: onQuit when quitting goes ahead, onCancel when it is cancelled.
 */
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
