/*
 * Lists contact-listing options as int values and registers them with the Enum base as a
 * FlaggedEnum when the class loads.
 */
package com.aspose.email;

public final class ExchangeListContactsOptions extends com.aspose.email.system.Enum {

	public static final int None = 0;

	public static final int FetchPhoto = 1;

	/**
	 * Value 2 is its own bit, apart from FetchPhoto's 1, so OR-ing both gives 3.
	 */
	public static final int FetchPhotoAndAttachments = 2;

	static {
		register(new com.aspose.email.system.Enum.FlaggedEnum(ExchangeListContactsOptions.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), FetchPhoto);
				addConstant( StringDecoder.decode(new byte[] {}), FetchPhotoAndAttachments);
			}
		});
	}

	private ExchangeListContactsOptions() {
	}
}
