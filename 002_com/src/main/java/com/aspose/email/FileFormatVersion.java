package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*  Specifies MAPI MSG storage format to be used for MSGs storage.
*/
public final class FileFormatVersion extends Enum
{

    /**
    *  Unicode version of MSG files.
    */
    public static final int Unicode = 0;
    /**
    *  ANSI version of MSG files.
    */
    public static final int ANSI = 1;

    static
    {
        Enum.register(new SimpleEnum(FileFormatVersion.class, Integer.class)
        {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
            }
        });
    }

    private FileFormatVersion()
    {
    }
}
