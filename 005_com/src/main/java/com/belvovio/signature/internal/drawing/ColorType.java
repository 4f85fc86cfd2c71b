/*
 * Registers six named constants, numbered 0 to 5 and backed by Integer, with EnumBase in a static
 * initializer; the private constructor means the class is never instantiated and exists only as
 * the registration key.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.runtime.system.EnumBase;

public final class ColorType extends EnumBase {
    static {
        EnumBase.register(new EnumBase.SingleEnumInfo(ColorType.class, Integer.class) {
            {
                addConstant("Grayscale", 0L);
                addConstant("Bgr", 1L);
                addConstant("Rgb", 2L);
                addConstant("YCbCr", 3L);
                addConstant("Cmyk", 4L);
                addConstant("Ycck", 5L);
            }
        });
    }

    private ColorType() {
    }
}
