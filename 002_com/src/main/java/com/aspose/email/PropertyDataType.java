package com.aspose.email;

/**
 	Enumerates the possible data types.
 */
public final class PropertyDataType extends com.aspose.email.system.Enum {
    /**
     * Unspecified data type.
     */
    public static final int Unspecified = 0;
    /**
     * Null data type.
     */
    public static final int Null = 0x1 & 0xFF;
    /**
     * Value of datatype PropertyInteger16.
     */
    public static final int Integer16 = 0x2 & 0xFF;
    /**
     * Value of datatype PropertyInteger32.
     */
    public static final int Integer32 = 0x3 & 0xFF;
    /**
     * Value of datatype PropertyFloating32.
     */
    public static final int Floating32 = 0x4 & 0xFF;
    /**
     * Value of datatype PropertyFloating64.
     */
    public static final int Floating64 = 0x5 & 0xFF;
    /**
     * Value of datatype PropertyCurrency.
     */
    public static final int Currency = 0x6 & 0xFF;
    /**
     * Value of datatype PropertyFloatingTime.
     */
    public static final int FloatingTime = 0x7 & 0xFF;
    /**
     * Error code data type.
     */
    public static final int ErrorCode = 0xA & 0xFF;
    /**
     * Value of datatype PropertyBoolean.
     */
    public static final int Boolean = 0xB & 0xFF;
    /**
     * Value of datatype PropertyInteger64.
     */
    public static final int Integer64 = 0x14 & 0xFF;
    /**
     * Value of datatype PropertyString.
     */
    public static final int String = 0x1F & 0xFF;
    /**
     * Value of datatype PropertyString8.
     */
    public static final int String8 = 0x1E & 0xFF;
    /**
     * Value of datatype PropertyTime.
     */
    public static final int Time = 0x40 & 0xFF;
    /**
     * Value of datatype PropertyGuid.
     */
    public static final int Guid = 0x48 & 0xFF;
    /**
     * Server id data type.
     */
    public static final int ServerId = 0xFB & 0xFF;
    /**
     * Restriction data type.
     */
    public static final int Restriction = 0xFD & 0xFF;
    /**
     * Rule action data type.
     */
    public static final int RuleAction = 0xFE & 0xFF;
    /**
     * Value of datatype PropertyBinary.
     */
    public static final int Binary = 0x102 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleInteger16.
     */
    public static final int MultipleInteger16 = 0x1002 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleInteger32.
     */
    public static final int MultipleInteger32 = 0x1003 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleFloating32.
     */
    public static final int MultipleFloating32 = 0x1004 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleFloating64.
     */
    public static final int MultipleFloating64 = 0x1005 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleCurrency.
     */
    public static final int MultipleCurrency = 0x1006 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleFloatingTime.
     */
    public static final int MultipleFloatingTime = 0x1007 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleBoolean.
     */
    public static final int MultipleBoolean = 0x100B & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleInteger64.
     */
    public static final int MultipleInteger64 = 0x1014 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleString.
     */
    public static final int MultipleString = 0x101F & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleString8.
     */
    public static final int MultipleString8 = 0x101E & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleTime.
     */
    public static final int MultipleTime = 0x1040 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleGuid.
     */
    public static final int MultipleGuid = 0x1048 & 0xFFFF;
    /**
     * Value of datatype PropertyMultipleBinary.
     */
    public static final int MultipleBinary = 0x1102 & 0xFFFF;
    /**
     * Object data type.
     */
    public static final int Object = 0xD & 0xFF;

    static {
        register(new com.aspose.email.system.Enum.SimpleEnum(PropertyDataType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0);
                addConstant(StringDecoder.decode(new byte[]{}), 1);
                addConstant(StringDecoder.decode(new byte[]{}), 2);
                addConstant(StringDecoder.decode(new byte[]{}), 3);
                addConstant(StringDecoder.decode(new byte[]{}), 4);
                addConstant(StringDecoder.decode(new byte[]{}), 5);
                addConstant(StringDecoder.decode(new byte[]{}), 6);
                addConstant(StringDecoder.decode(new byte[]{}), 7);
                addConstant(StringDecoder.decode(new byte[]{}), 10);
                addConstant(StringDecoder.decode(new byte[]{}), 11);
                addConstant(StringDecoder.decode(new byte[]{}), 20);
                addConstant(StringDecoder.decode(new byte[]{}), 31);
                addConstant(StringDecoder.decode(new byte[]{}), 30);
                addConstant(StringDecoder.decode(new byte[]{}), 64);
                addConstant(StringDecoder.decode(new byte[]{}), 72);
                addConstant(StringDecoder.decode(new byte[]{}), 251);
                addConstant(StringDecoder.decode(new byte[]{}), 253);
                addConstant(StringDecoder.decode(new byte[]{}), 254);
                addConstant(StringDecoder.decode(new byte[]{}), 258);
                addConstant(StringDecoder.decode(new byte[]{}), 4098);
                addConstant(StringDecoder.decode(new byte[]{}), 4099);
                addConstant(StringDecoder.decode(new byte[]{}), 4100);
                addConstant(StringDecoder.decode(new byte[]{}), 4101);
                addConstant(StringDecoder.decode(new byte[]{}), 4102);
                addConstant(StringDecoder.decode(new byte[]{}), 4103);
                addConstant(StringDecoder.decode(new byte[]{}), 4107);
                addConstant(StringDecoder.decode(new byte[]{}), 4116);
                addConstant(StringDecoder.decode(new byte[]{}), 4127);
                addConstant(StringDecoder.decode(new byte[]{}), 4126);
                addConstant(StringDecoder.decode(new byte[]{}), 4160);
                addConstant(StringDecoder.decode(new byte[]{}), 4168);
                addConstant(StringDecoder.decode(new byte[]{}), 4354);
                addConstant(StringDecoder.decode(new byte[]{}), 13);
            }
        });
    }

    private PropertyDataType() {
    }
}
