/*
 * Registers five compositing-quality constants with Byte as the underlying type, numbered 1
 * through 5; no constant here has the value 0. The private constructor keeps callers outside the
 * class from creating instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies the rendering quality of composited images drawn to a bitmap.
 */
public final class CompositingQuality extends Enum {
    private CompositingQuality() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(CompositingQuality.class, Byte.class) {
            {
                addConstant("CompositingQualityDefault", 1);
                addConstant("CompositingQualityHighSpeed", 2);
                addConstant("CompositingQualityHighQuality", 3);
                addConstant("CompositingQualityGammaCorrected", 4);
                addConstant("CompositingQualityAssumeLinear", 5);

            }
        });
    }
}
