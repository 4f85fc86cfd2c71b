package com.aspose.email;

public final class ExchangeMessageFlag extends com.aspose.email.system.Enum {

	/**
	 * The message has been read.
	 */
	public static final int IsRead = 1;

	/**
	 * The message has at least one attachment.
	 */
	public static final int HasAttachment = 2;

	/**
	 * A submission receipt has been generated for the message
	 */
	public static final int IsSubmitted = 4;

	static {
		register(new com.aspose.email.system.Enum.FlaggedEnum(ExchangeMessageFlag.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), IsRead);
				addConstant( StringDecoder.decode(new byte[] {}), HasAttachment);
				addConstant( StringDecoder.decode(new byte[] {}), IsSubmitted);
			}
		});
	}

	private ExchangeMessageFlag() {
	}
}
