/*
 * Holds the delegate folder permission levels as int constants, from NotSpecified at -1 through
 * Custom at 4, and registers each with the Enum base as a simple enumeration when the class loads.
 */
package com.aspose.email;

public final class ExchangeDelegateFolderPermissionLevel extends com.aspose.email.system.Enum {

	public static final int NotSpecified = -1;

	public static final int None = 0;

	public static final int Reviewer = 1;

	public static final int Author = 2;

	public static final int Editor = 3;

	public static final int Custom = 4;

	static {
		// The registration runs in a static initializer, so it is done once, before any lookup
		// through this class.
		register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeDelegateFolderPermissionLevel.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), NotSpecified);
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), Reviewer);
				addConstant( StringDecoder.decode(new byte[] {}), Author);
				addConstant( StringDecoder.decode(new byte[] {}), Editor);
				addConstant( StringDecoder.decode(new byte[] {}), Custom);
			}
		});
	}

	private ExchangeDelegateFolderPermissionLevel() {
	}
}
