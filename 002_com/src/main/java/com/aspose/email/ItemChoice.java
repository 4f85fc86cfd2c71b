package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents the format in which a principal's identifier is returned.
**/
public final class ItemChoice extends Enum
{
	static {
		Enum.register(new SimpleEnum(ItemChoice.class, Integer.class) {{
			addConstant(zbnx.a(new byte[]{}), 0);
			addConstant(zbnx.a(new byte[]{}), 1);
			addConstant(zbnx.a(new byte[]{}), 2);
			addConstant(zbnx.a(new byte[]{}), 3);
		}});
	}

	private ItemChoice() { }

	/**
	 * The primary SMTP address.
	**/
	public static final int PrimarySmtpAddress = 0; 
	/**
	 * The principal name.
	**/
	public static final int PrincipalName = 1; 
	/**
	 * The security identifier (SID).
	**/
	public static final int SID = 2; 
	/**
	 * The SMTP address.
	**/
	public static final int SmtpAddress = 3; 
}
