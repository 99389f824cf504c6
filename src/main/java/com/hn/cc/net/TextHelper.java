/*
 * StringDecoder subclass adding no members; it inherits the static decode.
 */
package com.hn.cc.net;

public class TextHelper extends StringDecoder {
}
