/*
 * Registers the file access flags, where ReadWrite (3) equals Read (1) combined with Write (2).
 */
package com.aspose.email.filestream;

import com.aspose.email.array.EnumHelper;

public final class FileAccessType extends EnumHelper {
    static {
        register(new FlagsEnumInfo(FileAccessType.class, Integer.class) {{

            addConstant("Read", 1L);
            addConstant("Write", 2L);
            addConstant("ReadWrite", 3L);
        }});
    }
}
