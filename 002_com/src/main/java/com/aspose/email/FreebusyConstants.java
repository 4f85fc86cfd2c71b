/*
 * Four public string constants, each produced by StringDecoder when the class initializes.
 */
package com.aspose.email;

class FreebusyConstants
{
	public static final String VALUE_1 = StringDecoder.decode(new byte[] { });
	public static final String VALUE_2 = StringDecoder.decode(new byte[] { });
	public static final String VALUE_3 = StringDecoder.decode(new byte[] { });
	public static final String VALUE_4 = StringDecoder.decode(new byte[] { });
}
