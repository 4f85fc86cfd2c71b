package com.aspose.note;

import com.aspose.note.internal.core.EnumBase;

/** Defines image compression type for document outputs. */
public final class PdfImageCompression extends EnumBase
{
    /** Automatically estimate optimal image compression. */
    public static final int Auto = 0;

    /** Compress all images using jpeg compression. */
    public static final int Jpeg = 6;

    /** Compress all images using flate compression. */
    public static final int Flate = 3;

    private PdfImageCompression() 
    {
    }

    static 
    {
        EnumBase.register(new EnumBase.ValueMap(PdfImageCompression.class, Integer.class) {{
                addValue(ResourceStrings.decode(new byte[]{}), 0L);
                addValue(ResourceStrings.decode(new byte[]{}), 6L);
                addValue(ResourceStrings.decode(new byte[]{}), 3L);
            }});
    }
}
