/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.hn.union.ad.sdk.pri.core;

public class EventHook {
}
