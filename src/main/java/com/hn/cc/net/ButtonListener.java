/*
 * Callback for a button press, handed the AdDialog involved.
 */
package com.hn.cc.net;

public interface ButtonListener {
    void onClick(AdDialog dialog);
}
