package com.aspose.email;

/**
 * This class contains information about type of property's value.
 *
 */
public final class MapiPropertyType extends com.aspose.email.system.Enum
{
	public static final int None = 0x00;
	/** None (all PropertySets) */
	public static final int PT_UNSPECIFIED = 0x00;
	/** None (all PropertySets) */
	public static final int PT_NULL = 0x01;
	/** 16-bit signed int */
	public static final int PT_SHORT = 0x02;
	/** 32-bit signed int */
	public static final int PT_LONG = 0x03;
	/**  	A NULL-terminated 8-bit string or NULL. */
	public static final int PT_STRING8 = 0x1E;
	/**  	A NULL-terminated Unicode string or NULL. */
	public static final int PT_UNICODE = 0x1F;
	/** Double */
	public static final int PT_DOUBLE = 0x05;
	/** 4 byte floating point */
	public static final int PT_FLOAT = 0x04;
	public static final int PT_SVREID = 0xFB;
	/** Restriction. A standard restriction structure. */
	public static final int PT_SRESTRICTION = 0xFD;
	public static final int PT_ACTIONS = 0xFE;
	/** Binary value */
	public static final int PT_BINARY = 0x0102;
	/** Boolean.   A 16-bit bitfield; clear = FALSE, set = TRUE. */
	public static final int PT_BOOLEAN = 0x0B;
	/** Class identifier */
	public static final int PT_CLSID = 0x0048;
	/** Embedded object, as an attachment */
	public static final int PT_OBJECT = 0x000D;
	/** 64-bit signed int */
	public static final int PT_LONGLONG = 0x0014;
	/** FILETIME: 64-bit int w/ number of 100ns periods since 1/1/1601 */
	public static final int PT_SYSTIME = 0x0040;
	
	
	/** 	
	* Flag which marks a multiple-value type. 	
	* It is combined with the base type, for example PT_UNICODE | PT_MV_xxx.
	*/	
	public static final int PT_MV_xxx = 0x1000; 
	
	/** Multi-value string. */
	public static final int PT_MV_STRING8 = 0x101E;
	/** Multi-value 32-bit signed int. */
	public static final int PT_MV_LONG = 0x1003;
	/** Multi-value Unicode string. */
	public static final int PT_MV_UNICODE = 0x101F;
	/** Multi-value binary. */
	public static final int PT_MV_BINARY = 0x1102;
	/** Multi-value IEEE 4-byte floating-point number. */
	public static final int PT_MV_FLOAT = 0x1004;
	/** Multi-value IEEE 8-byte floating-point number. */
	public static final int PT_MV_DOUBLE = 0x1005;
	/** Multi-value currency */
	public static final int PT_MV_CURRENCY = 0x1006;
	/** Multi-value application time. */
	public static final int PT_MV_APPTIME = 0x1007;
	/** Multi-value 64-bit signed integer. */
	public static final int PT_MV_LONGLONG = 0x1014;
	/** Multi-value GUID. */
	public static final int PT_MV_CLSID = 0x1048;
	/** Multi-value 16-bit signed integer. */
	public static final int PT_MV_SHORT = 0x1002;
	/** Multi-value FILETIME */
	public static final int PT_MV_SYSTIME = 0x1040;
	/** Multi-value Boolean, a 16-bit bitfield; clear = FALSE, set = TRUE. */
	public static final int PT_MV_BOOLEAN = 0x100B;
	/** Error code */
	public static final int PT_ERROR = 0x000A;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiPropertyType.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), 0x00);
				addConstant(zbnx.a(new byte[]{}), 0x02);
				addConstant(zbnx.a(new byte[]{}), 0x03);
				addConstant(zbnx.a(new byte[]{}), 0x0A);
				addConstant(zbnx.a(new byte[]{}), 0x0B);
				addConstant(zbnx.a(new byte[]{}), 0x0D);
				addConstant(zbnx.a(new byte[]{}), 0x14);
				addConstant(zbnx.a(new byte[]{}), 0x1E);
				addConstant(zbnx.a(new byte[]{}), 0x1F);
				addConstant(zbnx.a(new byte[]{}), 0x40);
				addConstant(zbnx.a(new byte[]{}), 0x48);
				addConstant(zbnx.a(new byte[]{}), 0xFD);
				addConstant(zbnx.a(new byte[]{}), 0xFE);
				addConstant(zbnx.a(new byte[]{}), 0x0102);
				addConstant(zbnx.a(new byte[]{}), 0x1000);
				addConstant(zbnx.a(new byte[]{}), 0x101E);
				addConstant(zbnx.a(new byte[]{}), 0x101F);
				addConstant(zbnx.a(new byte[]{}), 0x1102);
				addConstant(zbnx.a(new byte[]{}), 0x05);
				addConstant(zbnx.a(new byte[]{}), 0x04);
				addConstant(zbnx.a(new byte[]{}), 0x1004);
				addConstant(zbnx.a(new byte[]{}), 0x1005);
				addConstant(zbnx.a(new byte[]{}), 0x1006);
				addConstant(zbnx.a(new byte[]{}), 0x1007);
				addConstant(zbnx.a(new byte[]{}), 0x1014);
				addConstant(zbnx.a(new byte[]{}), 0x1048);
				addConstant(zbnx.a(new byte[]{}), 0x1002);
				addConstant(zbnx.a(new byte[]{}), 0x1040);
				addConstant(zbnx.a(new byte[]{}), 0x100B);
				addConstant(zbnx.a(new byte[]{}), 0xFB);
				addConstant(zbnx.a(new byte[]{}), 0x00);
				addConstant(zbnx.a(new byte[]{}), 0x01);
				addConstant(zbnx.a(new byte[]{}), 0x1003);
			}
		});
	}
	
	private MapiPropertyType()
	{
	}
}
