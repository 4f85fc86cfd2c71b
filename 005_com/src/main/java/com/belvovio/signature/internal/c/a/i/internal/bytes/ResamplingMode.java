/*
 * Enum-like type that registers three named integer constants with EnumBase; the private
 * constructor keeps it from being instantiated.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.runtime.system.EnumBase;

public final class ResamplingMode extends EnumBase {
    static {
        EnumBase.register(new EnumBase.SingleEnumInfo(ResamplingMode.class, Integer.class) {

            {
                addConstant("Adaptive", 0L);
                addConstant("Lanczos3", 1L);
                addConstant("Wbrf", 2L);
            }
        });
    }

    private ResamplingMode() {
    } 
}
