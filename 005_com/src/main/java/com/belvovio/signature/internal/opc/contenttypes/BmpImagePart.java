/*
 * Describes BMP image parts with extension "bmp" and MIME type "image/bmp", using the shared image
 * relationship type from ImagePart.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class BmpImagePart extends ImagePart
{

    @Override
    public String getExtension()
    {
        return "bmp";
    }

    @Override
    public String getContentType()
    {
        return "image/bmp";
    }
}
