/*
 * Registers seven named constants with EnumBase for a WebP chunk-type enumeration backed by
 * Integer; each long literal given fits in the int range.
 */
package com.belvovio.signature.internal.c.a.i.internal.webp;

import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * 
 * WebPChunkTypes contains the FourCC types for all relevant chunks in a WebP file.
 * 
 */
public final class WebpChunkTypes extends EnumBase {
    
    static {
        EnumBase.register(new EnumBase.SingleEnumInfo(WebpChunkTypes.class, Integer.class) {
            {
                addConstant("Lossy", 1448097824L);
                addConstant("Lossless", 1448097868L);
                addConstant("Extended", 1448097880L);
                addConstant("Anim", 1095649613L);
                addConstant("Anmf", 1095650630L);
                addConstant("Alph", 1095520328L);
                addConstant("Xmp", 1481461792L);
            }
        });
    }

    /**
     * The private constructor means the constants are reached only through the EnumBase
     * registration, never through instances.
     */
    private WebpChunkTypes() { }
    
}
