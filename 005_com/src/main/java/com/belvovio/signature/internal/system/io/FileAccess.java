/*
 * Registers three named Integer-backed access values with EnumBase in a static initializer, so
 * EnumBase.getName can turn a numeric access value back into its name.
 */
package com.belvovio.signature.internal.system.io;

import com.belvovio.signature.internal.environment.TypeMarker;
import com.belvovio.signature.internal.core.shared.runtime.system.BaseGraphics;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * Defines constants for read, write, or read/write access to a file.
 */
@BaseGraphics
@TypeMarker
public final class FileAccess extends EnumBase
{
    static
    {
        EnumBase.register(new EnumBase.FlagEnumInfo(FileAccess.class, Integer.class)
        {
            {
                this.addConstant("Read", 1L);
                this.addConstant("Write", 2L);
                // 3 is the bitwise OR of Read (1) and Write (2).
                this.addConstant("ReadWrite", 3L);
            }
        });
    }
}
