/*
 * StringDecoder subclass adding no members; it inherits the static decode.
 */
package com.hn.cc.net;

public class ByteHelper extends StringDecoder {
}
