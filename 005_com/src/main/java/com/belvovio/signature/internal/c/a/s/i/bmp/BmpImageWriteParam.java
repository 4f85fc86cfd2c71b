/*
 * Write parameters that allow compression and start in ImageWriteParam.MODE_DEFAULT (value 1),
 * with the first name in BmpCompressionTypes.names as the type.
 */
package com.belvovio.signature.internal.c.a.s.i.bmp;

import java.util.Locale;

import javax.imageio.ImageWriteParam;

public class BmpImageWriteParam extends ImageWriteParam
{

    public BmpImageWriteParam()
    {
        this(null);
    }

    public BmpImageWriteParam(Locale locale)
    {
        super(locale);
        canWriteCompressed = true;
        compressionMode = 1;
        compressionType = BmpCompressionTypes.names[0];
    }
}
