package com.aspose.note;

import com.aspose.note.internal.core.EnumBase;

/** Describes specified resource export type */
public final class ResourceExportType extends EnumBase
{
    /** No resource exported. */
    public static final int NoExport = 0;

    /** Export resources as files. See {@link ResourceSavingArgs#getFileName()} */
    public static final int ExportAsFile = 1;

    /** Export resources as streams. See {@link ResourceSavingArgs#getStream()} */
    public static final int ExportAsStream = 3;

    /** Export resources in embedded form. */
    public static final int ExportEmbedded = 2;

    private ResourceExportType() 
    {
    }

    static 
    {
        EnumBase.register(new EnumBase.ValueMap(ResourceExportType.class, Integer.class) {{
                addValue(ResourceStrings.decode(new byte[]{}), 0L);
                addValue(ResourceStrings.decode(new byte[]{}), 1L);
                addValue(ResourceStrings.decode(new byte[]{}), 3L);
                addValue(ResourceStrings.decode(new byte[]{}), 2L);
            }});
    }

}
