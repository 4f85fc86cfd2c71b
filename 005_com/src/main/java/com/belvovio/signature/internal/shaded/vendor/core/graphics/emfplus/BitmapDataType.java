/*
 * Registers two named integer constants, 0 and 1, with the Enum registry when the class is first
 * initialized.
 */
package com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus;

import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Enum;

public final class BitmapDataType extends Enum
{
    static
    {
        Enum.register(new PlainEnumInfo(BitmapDataType.class, Integer.class)
        {
            {
                // Pixel data.
                addConstant("BitmapDataTypePixel", 0x00000000);
                // Compressed data.
                addConstant("BitmapDataTypeCompressed", 0x00000001);
            }
        });
    }

    /**
     * The private constructor allows no instances; the values exist only in the registration.
     */
    private BitmapDataType() {}
}
