package com.aspose.email;

public final class ExchangeDelegateOptions extends com.aspose.email.system.Enum {

	public static final int None = 0;

	/**
	 * The delegate will receive copies of meeting-related messages that are
	 * sent to the principal.
	 */
	public static final int ReceiveCopiesOfMeetingMessages = 1;

	/**
	 * The delegate can see the principal's private items in Calendar,
	 * Contacts, Tasks, Journal, and Notes.
	 */
	public static final int ViewPrivateItems = 2;

	static {
		register(new com.aspose.email.system.Enum.FlaggedEnum(ExchangeDelegateOptions.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), ReceiveCopiesOfMeetingMessages);
				addConstant( StringDecoder.decode(new byte[] {}), ViewPrivateItems);
			}
		});
	}

	private ExchangeDelegateOptions() {
	}
}
