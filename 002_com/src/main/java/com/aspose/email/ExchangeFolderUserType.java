package com.aspose.email;

/** 
 Exchange folder user type defines whether the folder have default, anonymous, or undistingushed user.
*/
public final class ExchangeFolderUserType extends com.aspose.email.system.Enum {

	/**
	 * Default user
	 */
	public static final int Default = 0;

	/**
	 * Anonymous user
	 */
	public static final int Anonymous = 1;

	/**
	 * Undistinguishable user.
	 */
	public static final int Undistinguished = 2;

	static {
		register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderUserType.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), Default);
				addConstant( StringDecoder.decode(new byte[] {}), Anonymous);
				addConstant( StringDecoder.decode(new byte[] {}), Undistinguished);
			}
		});
	}

	private ExchangeFolderUserType() {
	}
}
