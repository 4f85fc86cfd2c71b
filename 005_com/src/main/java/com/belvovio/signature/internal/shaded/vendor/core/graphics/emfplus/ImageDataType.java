/*
 * Registers three named integer constants, 0, 1 and 2, with the Enum registry when the class first
 * initializes; 0 is the unknown case.
 */
package com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus;

import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Enum;

public final class ImageDataType extends Enum
{
    static
    {
        Enum.register(new PlainEnumInfo(ImageDataType.class, Integer.class)
        {
            {
                // Unknown image data types.
                addConstant("ImageDataTypeUnknown", 0x00000000);
                // Bitmap type.
                addConstant("ImageDataTypeBitmap", 0x00000001);
                // Metafile type.
                addConstant("ImageDataTypeMetafile", 0x00000002);
            }
        });
    }

    /**
     * The private constructor means the class is never instantiated.
     */
    private ImageDataType() {}
}
