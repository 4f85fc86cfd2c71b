/*
 * Registers the six file open modes as plain values 1 to 6, the same range FileStream accepts as
 * its mode argument.
 */
package com.aspose.email.filestream;

import com.aspose.email.array.EnumHelper;

public final class FileModeType extends EnumHelper {
    static {
        register(new PlainEnumInfo(FileModeType.class, Integer.class) {{

            addConstant("CreateNew", 1L);
            addConstant("Create", 2L);
            addConstant("Open", 3L);
            addConstant("OpenOrCreate", 4L);
            addConstant("Truncate", 5L);
            addConstant("Append", 6L);
        }});
    }
}
