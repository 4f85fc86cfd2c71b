package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.core.adapter.shared.dotnet.System.Enum;

/// <summary>
/// Defines flags for read/write access to the file.
/// </summary>
public final class FileAccess extends Enum {
	static {
        Enum.register(new FlagEnumInfo(FileAccess.class, Integer.class) {{
            addConstant("Read", 1L);
            addConstant("Write", 2L);
            // ReadWrite equals Read 1 combined with Write 2 as bit flags.
            addConstant("ReadWrite", 3L);
        }});
    }
}
