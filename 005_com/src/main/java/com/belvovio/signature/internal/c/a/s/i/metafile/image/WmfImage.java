/*
 * Holds a parsed WMF metafile's main header and its optional placeable header on top of
 * MetafileBase. WmfReader fills both through the setters, and each getter returns the stored
 * reference, which is null until set.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile.image;

import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileBase;
import com.belvovio.signature.internal.c.a.s.i.wmf.model.WmfModel;
import com.belvovio.signature.internal.records.ExtendedRecord2;
import com.belvovio.signature.internal.records.ImageHeader;

public class WmfImage extends MetafileBase
{
    private WmfModel cache = null;
    /**
     Gets the metafile header.
     <value>The header.</value>
     */
    private ExtendedRecord2 header;

    public final ExtendedRecord2 getHeader()
    {
        return header;
    }

    public final void setHeader(ExtendedRecord2 value)
    {
        header = value;
    }
    /**
     Gets the placeable metafile header.
     <value>The placeable.</value>
     */
    private ImageHeader placeable;

    /**
     * Stays null when the stream had no placeable header, or when its bounds had zero width or
     * height, because WmfReader sets it only in the other cases.
     */
    public final ImageHeader getPlaceable()
    {
        return placeable;
    }

    public final void setPlaceable(ImageHeader value)
    {
        placeable = value;
    }

}
