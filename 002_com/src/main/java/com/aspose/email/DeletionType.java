/*
 * Defines three deletion modes as int constants from 0 to 2 and registers them as a simple,
 * non-flag enum when the class is initialized.
 */
package com.aspose.email;

/** 
 Deletion type.
*/
public final class DeletionType extends com.aspose.email.system.Enum
{
	/** 
	 Default deletion type.
	*/
	public static final int Default = 0;

	/** 
	 Move to the 'Deleted Items'.
	*/
	public static final int MoveToDeletedItems = 1;

	/** 
	 Permanent deletion.
	*/
	public static final int Permanently = 2;

	/**
	 * Runs once at class initialization, and each addConstant call pairs a name with one of the
	 * three values.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DeletionType.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), Default);
				addConstant(zbnx.a(new byte[]{}), MoveToDeletedItems);
				addConstant(zbnx.a(new byte[]{}), Permanently);
			}
		});
	}

	private DeletionType()
	{
	}
}
