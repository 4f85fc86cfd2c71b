/*
 * Registers six named Integer-backed file-opening modes, numbered 1 through 6, with EnumBase when
 * the class is initialized, so EnumBase.getName can name a mode value.
 */
package com.belvovio.signature.internal.system.io;

import com.belvovio.signature.internal.core.shared.runtime.system.BaseGraphics;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * Specifies how the operating system should open a file
 */
@BaseGraphics
public final class FileMode extends EnumBase
{
    static
    {
        EnumBase.register(new EnumBase.SingleEnumInfo(FileMode.class, Integer.class)
        {
            {
                // FileStream rejects mode values outside 1 to 6, so adding a constant here also
                // means widening that range check.
                this.addConstant("CreateNew", 1L);
                this.addConstant("Create", 2L);
                this.addConstant("Open", 3L);
                this.addConstant("OpenOrCreate", 4L);
                this.addConstant("Truncate", 5L);
                this.addConstant("Append", 6L);
            }
        });
    }
}
