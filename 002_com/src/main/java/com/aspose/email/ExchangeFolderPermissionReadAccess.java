package com.aspose.email;

/** 
 Specifies the level of read access that the delegate has to the folder.
*/
public final class ExchangeFolderPermissionReadAccess extends com.aspose.email.system.Enum
{
	/** 
	 The delegate has no rights to read items in the folder.
	*/
	public final static int None = 0;

	/** 
	 The delegate has full read access to items in the folder.
	*/
	public final static int FullDetails = 1;

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderPermissionReadAccess.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), FullDetails);
			}
		});
	}

	private ExchangeFolderPermissionReadAccess() {}
}
