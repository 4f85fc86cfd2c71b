/*
 * Helpers that take the type out of a property tag and give the byte size of each property type
 * the writers handle.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class PropertyTypes {
    /**
     * Example: tag 0x0037001F gives type 0x001F, that is 31.
     */
    public static int getPropertyType(final long propertyTag) {
        //The property type is held in the low 16 bits of the property tag.
        return (int) (propertyTag & 0xFFFF);
    }

    /**
     * Example: 4099 (0x1003) gives base type 3.
     */
    public static int getBaseType(final int propertyType) {
        //Strips the multi-valued flag (0x1000).
        return (propertyType & 0xFFF);
    }

    /**
     * Returns the size of one value. Multi-valued types report their element size; for example,
     * 4099 gives 4. Types 30, 31, 258, 4126 and 4127 report 4, and 4354 reports 8, the width of
     * the length fields their writers emit. Any other type throws.
     */
    public static int getTypeSize(final int propertyType) {
        switch (propertyType) {
            case 2:
            case 4098:
                return 2;
            case 4:
            case 3:
            case 10:
            case 13:
            case 30:
            case 31:
            case 258:
            case 4100:
            case 4099:
            case 4126:
            case 4127:
                return 4;
            case 5:
            case 6:
            case 7:
            case 64:
            case 20:
            case 4101:
            case 4102:
            case 4103:
            case 4116:
            case 4160:
                return 8;
            case 11:
                return 1;
            case 72:
            case 4168:
                return 16;
            case 4354:
                return 8;
            default:
                throw new ArgumentOutOfRangeException(
                        StringDecoder.decode(new byte[] {}),
                        StringDecoder.decode(new byte[] {}));
        }
    }
}
