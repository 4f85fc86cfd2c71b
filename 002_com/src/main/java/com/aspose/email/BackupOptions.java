package com.aspose.email;

/** 
 Specifies options for restoring and backuping an email item.
*/
public final class BackupOptions extends com.aspose.email.system.Enum
{
	/** 
	 No options are specified.
	*/
	public final static int None = 0;
	/**
	 Creates and restores nested folder structures.
	*/
	public final static int Recursive = 1;
	
	static 
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(BackupOptions.class, Integer.class) {{
				addConstant(TextDecoder.decode(new byte[]{}), 0L);
				addConstant(TextDecoder.decode(new byte[]{}), 1L);
			} });
	}
	private BackupOptions()
	{
	}
}
