/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.hn.cc.net;

public class RecordEntity {
}
