/*
 * Defines folder permission levels as int masks and registers them with the Enum base;
 * ExchangeFolderPermission stores one in its permissionSet and reports Custom for any value not
 * registered here.
 */
package com.aspose.email;

/** 
 Folder permission level: None, Owner, PublishingEditor, Editor, PublishingAuthor, Author, NoneditingAuthor, Reviewer, Contributor, Custom.
*/
public final class ExchangeFolderPermissionLevel extends com.aspose.email.system.Enum
{
	/** 
	 None permission.
	*/
	public static final int None = 0;

	/** 
	 Owner permission.
	*/
	public static final int Owner = 983;

	/** 
	 PublishingEditor permission.
	*/
	public static final int PublishingEditor = 215;

	/** 
	 Editor permission.
	*/
	public static final int Editor = 87;

	/** 
	 PublishingAuthor permission.
	*/
	public static final int PublishingAuthor = 175;

	/** 
	 Author permission.
	*/
	public static final int Author = 47;

	/** 
	 NoneditingAuthor permission.
	*/
	public static final int NoneditingAuthor = 15;

	/** 
	 Reviewer permission.
	*/
	public static final int Reviewer = 3;

	/** 
	 Contributor permission.
	*/
	public static final int Contributor = 5;

	/** 
	 Custom permission.
	*/
	public static final int Custom = 1073741824;

	static {
		// getPermissionLevel relies on this registration: isDefined finds 47, so that set reads
		// back as Author, while 45 is not listed and reads back as Custom.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderPermissionLevel.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), Owner);
				addConstant( StringDecoder.decode(new byte[] {}), PublishingEditor);
				addConstant( StringDecoder.decode(new byte[] {}), Editor);
				addConstant( StringDecoder.decode(new byte[] {}), PublishingAuthor);
				addConstant( StringDecoder.decode(new byte[] {}), Author);
				addConstant( StringDecoder.decode(new byte[] {}), NoneditingAuthor);
				addConstant( StringDecoder.decode(new byte[] {}), Reviewer);
				addConstant( StringDecoder.decode(new byte[] {}), Contributor);
				// Custom is 2^30, one bit above every other value; setPermissionLevel ORs it into
				// the current set, so 47 becomes 47 | 1073741824, which is unregistered and is
				// therefore reported as Custom.
				addConstant( StringDecoder.decode(new byte[] {}), Custom);
			}
		});
	}

	private ExchangeFolderPermissionLevel() {}
}
