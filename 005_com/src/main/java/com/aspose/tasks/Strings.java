package com.aspose.tasks;

/**
 * Ten public constants, each computed once at class initialization by passing an empty byte array
 * to StringDecoder.decode, so callers read a field instead of decoding again.
 */
class Strings
{
	public static final String stringA = StringDecoder.decode(new byte[] {  });
	public static final String stringB = StringDecoder.decode(new byte[] {  });
	public static final String stringC = StringDecoder.decode(new byte[] {  });
	public static final String stringD = StringDecoder.decode(new byte[] {  });
	public static final String stringE = StringDecoder.decode(new byte[] {  });
	public static final String stringF = StringDecoder.decode(new byte[] {  });
	public static final String stringG = StringDecoder.decode(new byte[] {  });
	public static final String stringH = StringDecoder.decode(new byte[] {  });
	public static final String stringI = StringDecoder.decode(new byte[] {  });
	public static final String stringJ = StringDecoder.decode(new byte[] {  });
}
