/*
 * Registers layout kinds as an integer-backed flagged enum with the values 1 through 8 and mirrors
 * them as int constants; there is no constant for zero.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class LayoutType extends Enum
{
	static {
		Enum.register(new FlaggedEnum(LayoutType.class, Integer.class) {{
			addConstant(zbnx.a(new byte[]{}), 1);
			addConstant(zbnx.a(new byte[]{}), 2);
			addConstant(zbnx.a(new byte[]{}), 3);
			addConstant(zbnx.a(new byte[]{}), 4);
			addConstant(zbnx.a(new byte[]{}), 5);
			addConstant(zbnx.a(new byte[]{}), 6);
			addConstant(zbnx.a(new byte[]{}), 7);
			addConstant(zbnx.a(new byte[]{}), 8);
		}});
	}
	
	/**
	 * The private constructor keeps the class from being instantiated; only its constants and its
	 * static registration are used.
	 */
	private LayoutType() { }

	public static final int Nodisplay = 1; 
	public static final int Fixed = 2; 
	public static final int Responsive = 3; 
	public static final int FixedHeight = 4; 
	public static final int Fill = 5; 
	public static final int Container = 6; 
	public static final int Flex = 7; 
	public static final int Intrinsic = 8; 

}
