/*
 * Defines Content-Transfer-Encoding kinds as int constants instead of a Java enum. Unknown is -1,
 * and the other values are numbered 0 to 6 in an order that differs from their declaration order.
 */
package com.aspose.email;

/** 
 <p>Represents the Content-Transfer-Encodings.</p>
*/
public final class TransferEncoding extends com.aspose.email.system.Enum
{
	/** 
	 Unknown.
	*/
	public static final int Unknown = -1;
	/** 
	 7bit.
	*/
	public static final int SevenBit = 2;
	/** 
	 8bit.
	*/
	public static final int EightBit = 3;
	/** 
	 Binary.
	*/
	public static final int Binary = 4;
	/** 
	 Quoted-Printable.
	*/
	public static final int QuotedPrintable = 0;
	/** 
	 Base64.
	*/
	public static final int Base64 = 1;
	/** 
	 uuencoded.
	*/
	public static final int UUEncode = 5;
	/** 
	 BinHex.
	*/
	public static final int BinHex = 6;
	
	static
	{
		// Registers a name for each value with the shared enum registry, so the ints can be mapped
		// to names. Every constant declared above has an entry here.
		com.aspose.email.system.Enum.register(new SimpleEnum(TransferEncoding.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), -1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
				addConstant(StringDecoder.decode(new byte[]{}), 4L);
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 5L);
				addConstant(StringDecoder.decode(new byte[]{}), 6L);
			}
		});
	}
	
	/**
	 * Private, so the class only holds constants.
	 */
	private TransferEncoding() {}
}
