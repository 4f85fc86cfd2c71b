package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents well-known folders. 
**/
public final class KnownFolders extends Enum
{
	static {
		Enum.register(new FlaggedEnum(KnownFolders.class, Integer.class) {{
			addConstant(zbnx.a(new byte[]{}), 0);
			addConstant(zbnx.a(new byte[]{}), 1);
			addConstant(zbnx.a(new byte[]{}), 2);
			addConstant(zbnx.a(new byte[]{}), 3);
			addConstant(zbnx.a(new byte[]{}), 4);
			addConstant(zbnx.a(new byte[]{}), 5);
			addConstant(zbnx.a(new byte[]{}), 6);
			addConstant(zbnx.a(new byte[]{}), 7);
			addConstant(zbnx.a(new byte[]{}), 8);
			addConstant(zbnx.a(new byte[]{}), 9);
			addConstant(zbnx.a(new byte[]{}), 10);
			addConstant(zbnx.a(new byte[]{}), 11);
		}});
	}	
	
	private KnownFolders() { }

	/**
	 * The known folder has not been declared.
	**/
	public static final int NotDefined = 0; 
	/**
	 * The Root folder.
	**/
	public static final int Root = 1; 
	/**
	 * The Calendar folder.
	**/
	public static final int Calendar = 2; 
	/**
	 * The Contacts folder.
	**/
	public static final int Contacts = 3; 
	/**
	 * The DeletedItems folder.
	**/
	public static final int DeletedItems = 4; 
	/**
	 * The Drafts folder.
	**/
	public static final int Drafts = 5; 
	/**
	 * The Inbox folder.
	**/
	public static final int Inbox = 6; 
	/**
	 * The Journal folder.
	**/
	public static final int Journal = 7; 
	/**
	 * The Notes folder.
	**/
	public static final int Notes = 8; 
	/**
	 * The Outbox folder.
	**/
	public static final int Outbox = 9; 
	/**
	 * The SentItems folder.
	**/
	public static final int SentItems = 10; 
	/**
	 * The Tasks folder.
	**/
	public static final int Tasks = 11; 
};
