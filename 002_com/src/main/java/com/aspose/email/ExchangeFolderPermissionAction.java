package com.aspose.email;

/** 
 Folder permission action: None, Owned or All.
*/
public final class ExchangeFolderPermissionAction extends com.aspose.email.system.Enum
{
	/** 
	 No permission action specified. 
	*/
	public final static int None = 0;

	/** 
	 Set permission changes for only owner items of the folder.
	*/
	public final static int Owned = 1;

	/** 
	 Set permission changes for all items in the folder.
	*/
	public final static int All = 2;

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderPermissionAction.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), Owned);
				addConstant( StringDecoder.decode(new byte[] {}), All);
			}
		});
	}

	private ExchangeFolderPermissionAction() {}
}
