package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * <p>Identifies the property data type.</p>
*/

public final class MapiType extends Enum
{
	/**
	 * <p>None</p>
	*/
	public static final int None = 0;

	/**
	 * <p>16-bit signed value.</p>
	*/
	public static final int PT_SHORT = 0x0002;

	/**
	 * <p>32-bit signed value.</p>
	*/
	public static final int PT_LONG = 0x0003;

	/**
	 * <p>32-bit real value.</p>
	*/
	public static final int PT_FLOAT = 0x0004;

	/**
	 * <p>64-bit real value.</p>
	*/
	public static final int PT_DOUBLE = 0x0005;

	/**
	 * <p>64-bit value interpreted as an integral part and a fractional part where fractional part is scaled by 10,000 (meaning 4 least significant digits after decimal point -- decimal point is rather conventional than physical).</p>
	*/
	public static final int PT_CURRENCY = 0x0006;

	/**
	 * <p>64-bit fixed-point value interpreted as two 32-bit units. The high-order 32 bits (lDate) are a number of whole days since midnight, 30 December 1899. The low-order 32 bits (lTime) are the fractional portion of a day (for example, lTime = 0&#215;80000000 means noon, as it is exactly 1/2 day).</p>
	*/
	public static final int PT_APPTIME = 0x0007;

	/**
	 * <p>32-bit unsigned value with no numeric meaning.</p>
	*/
	public static final int PT_ERROR = 0x000A;

	/**
	 * <p>Boolean. 16 bits but only 0 and 1 values are valid.</p>
	*/
	public static final int PT_BOOLEAN = 0x000B;

	/**
	 * <p>IUnknown.</p>
	*/
	public static final int PT_OBJECT = 0x000D;

	/**
	 * <p>8-byte integer. When byte order reversal is required (for example, testing for little endian vs. big endian), this type is identical to PT_DOUBLE.</p>
	*/
	public static final int PT_LONGLONG = 0x0014;

	/**
	 * <p>Unicode 2-byte null terminated string.</p>
	*/
	public static final int PT_UNICODE = 0x001F;

	/**
	 * <p>Zero-terminated string of single-byte characters.</p>
	*/
	public static final int PT_STRING8 = 0x001E;

	/**
	 * <p>64-bit date/time value specifies the number of 100-nanosecond intervals which have passed since January 1, 1601.</p>
	*/
	public static final int PT_SYSTIME = 0x0040;

	/**
	 * <p>OLE GUID</p>
	*/
	public static final int PT_CLSID = 0x0048;

	/**
	 * <p>Uninterpreted (counted byte array).</p>
	*/
	public static final int PT_BINARY = 0x0102;

	/**
	 * <p>Multiple PT_SHORT values.</p>
	*/
	public static final int PT_MV_SHORT = 0x1002;

	/**
	 * <p>Multiple PT_LONG values.</p>
	*/
	public static final int PT_MV_LONG = 0x1003;

	/**
	 * <p>Multiple PT_FLOAT values.</p>
	*/
	public static final int PT_MV_FLOAT = 0x1004;

	/**
	 * <p>Multiple PT_DOUBLE values.</p>
	*/
	public static final int PT_MV_DOUBLE = 0x1005;

	/**
	 * <p>Multiple PT_CURRENCY values.</p>
	*/
	public static final int PT_MV_CURRENCY = 0x1006;

	/**
	 * <p>Multiple PT_APPTIME values.</p>
	*/
	public static final int PT_MV_APPTIME = 0x1007;

	/**
	 * <p>Multiple PT_LONGLONG values.</p>
	*/
	public static final int PT_MV_LONGLONG = 0x1014;

	/**
	 * <p>Multiple PT_UNICODE values.</p>
	*/
	public static final int PT_MV_UNICODE = 0x101F;

	/**
	 * <p>Multiple PT_STRING8 values.</p>
	*/
	public static final int PT_MV_STRING8 = 0x101E;

	/**
	 * <p>Multiple PT_SYSTIME values.</p>
	*/
	public static final int PT_MV_SYSTIME = 0x1040;

	/**
	 * <p>Multiple PT_CLSID values.</p>
	*/
	public static final int PT_MV_CLSID = 0x1048;

	/**
	 * <p>Multiple PT_BINARY values.</p>
	*/
	public static final int PT_MV_BINARY = 0x1102;

    static
    {
        register(new SimpleEnum(MapiType.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 5L);
                addConstant(zbnx.a(new byte[]{}), 6L);
                addConstant(zbnx.a(new byte[]{}), 7L);
                addConstant(zbnx.a(new byte[]{}), 10L);
                addConstant(zbnx.a(new byte[]{}), 11L);
                addConstant(zbnx.a(new byte[]{}), 13L);
                addConstant(zbnx.a(new byte[]{}), 20L);
                addConstant(zbnx.a(new byte[]{}), 31L);
                addConstant(zbnx.a(new byte[]{}), 30L);
                addConstant(zbnx.a(new byte[]{}), 64L);
                addConstant(zbnx.a(new byte[]{}), 72L);
                addConstant(zbnx.a(new byte[]{}), 258L);
                addConstant(zbnx.a(new byte[]{}), 4098L);
                addConstant(zbnx.a(new byte[]{}), 4099L);
                addConstant(zbnx.a(new byte[]{}), 4100L);
                addConstant(zbnx.a(new byte[]{}), 4101L);
                addConstant(zbnx.a(new byte[]{}), 4102L);
                addConstant(zbnx.a(new byte[]{}), 4103L);
                addConstant(zbnx.a(new byte[]{}), 4116L);
                addConstant(zbnx.a(new byte[]{}), 4127L);
                addConstant(zbnx.a(new byte[]{}), 4126L);
                addConstant(zbnx.a(new byte[]{}), 4160L);
                addConstant(zbnx.a(new byte[]{}), 4168L);
                addConstant(zbnx.a(new byte[]{}), 4354L);
            }
        });
    }
}
