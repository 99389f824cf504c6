/*
 * Holds three preference names, decoded once at class initialization, and the two analog values
 * that choose between the key file and the default file.
 */
package com.hn.union.hnu.spg.tool.preference;

import com.hn.cc.net.StringDecoder;

class PreferenceConfig {
	final static String PREF_KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
	
	final static String PREF_NODE_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
	
	final static String PREF_FILE_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
	
	final static int MODE_DEFAULT = 0;
	final static int MODE_ALTERNATE = 1;
}
