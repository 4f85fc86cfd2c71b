/*
 * Declares message-listing options as int values and registers them with the Enum base as a
 * FlaggedEnum in a static block.
 */
package com.aspose.email;

public final class ExchangeListMessagesOptions extends com.aspose.email.system.Enum {

	public static final int None = 0;

	/**
	 * Retrieve item recursively.
	 */
	public static final int ListRecursive = 1;

	/**
	 * Retrieve attachment information.
	 */
	public static final int FetchAttachmentInformation = 2;

	static {
		// ListRecursive is 1 and FetchAttachmentInformation is 2, separate bits, so ListRecursive
		// | FetchAttachmentInformation is 3.
		register(new com.aspose.email.system.Enum.FlaggedEnum(ExchangeListMessagesOptions.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), ListRecursive);
				addConstant( StringDecoder.decode(new byte[] {}), FetchAttachmentInformation);
			}
		});
	}

	private ExchangeListMessagesOptions() {
	}
}
