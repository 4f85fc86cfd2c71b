/*
 * Holds seven package-level string constants, each produced once by StringDecoder.decode when the
 * class is initialised.
 */
package com.aspose.email;

class StringConstants {
	static final String STRING_1 = StringDecoder.decode(new byte[]{});
	static final String STRING_2 = StringDecoder.decode(new byte[]{});
	static final String STRING_3 = StringDecoder.decode(new byte[]{});
	static final String STRING_4 = StringDecoder.decode(new byte[]{});
	static final String STRING_5 = StringDecoder.decode(new byte[]{});
	static final String STRING_6 = StringDecoder.decode(new byte[]{});
	static final String STRING_7 = StringDecoder.decode(new byte[]{});
}
