package com.aspose.email;

public final class ExchangeConversationFlagStatus extends com.aspose.email.system.Enum {

	/**
	 * In the Undefined state the flag is undefined.
	 */
	public static final int Undefined = -1;

	/**
	 * The NotFlagged state indicates that the Status of the flag is not flagged.
	 */
	public static final int NotFlagged = 0;

	/**
	 * The Flagged state indicates that the status of the flag is flagged.
	 */
	public static final int Flagged = 1;

	/**
	 * The Complete state indicates that flagged mail has been completed.
	 */
	public static final int Complete = 2;

	static {
		register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeConversationFlagStatus.class, Integer.class) {
			{

				addConstant( StringDecoder.decode(new byte[] {}), Undefined);
				addConstant( StringDecoder.decode(new byte[] {}), NotFlagged);
				addConstant( StringDecoder.decode(new byte[] {}), Flagged);
				addConstant( StringDecoder.decode(new byte[] {}), Complete);
			}
		});
	}

	private ExchangeConversationFlagStatus() {
	}
}
