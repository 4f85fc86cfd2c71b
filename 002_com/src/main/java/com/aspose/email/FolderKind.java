package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*  Folder kinds.
*/
public final class FolderKind extends Enum
{

    /**
    *  Normal folder (not a folder for searches).
    */
    public static final int Normal = 1;
    /**
    *  Folder for searches.
    */
    public static final int Search = 2;

    static
    {
        Enum.register(new FlaggedEnum(FolderKind.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
            }
        });
    }

    private FolderKind()
    {
    }
}
