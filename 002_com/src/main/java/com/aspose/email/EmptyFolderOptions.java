/*
 * Defines integer options for emptying a folder and registers them with the shared Enum registry
 * as a flagged enum, so DeleteSubfolders and DeletePermanently can be OR-ed, e.g. 1 | 2 = 3.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Options while empting folder for delete.
 */
public final class EmptyFolderOptions extends Enum
{
	/**
	 None option.
	 */
	public static final int None = 0;
	
	/**
	 DeleteSubfolders option.
	 */
	public static final int DeleteSubfolders = 1;
	
	/**
	 DeletePermanently option.
	 */
	public static final int DeletePermanently = 2;
	
	static 
    {
    	// The non-zero values use separate bits, and None (0) means no option is set.
    	Enum.register(new Enum.FlaggedEnum(EmptyFolderOptions.class, Integer.class)
			{{
				addConstant(StringDecoder.decode(new byte[]{}), None);
				addConstant(StringDecoder.decode(new byte[]{}), DeleteSubfolders);
				addConstant(StringDecoder.decode(new byte[]{}), DeletePermanently);
			}});
    }
	
	/**
	 * The private constructor keeps the class a holder of constants only.
	 */
	private EmptyFolderOptions()
	{ }
}
