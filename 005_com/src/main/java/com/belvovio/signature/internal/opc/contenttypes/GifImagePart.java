/*
 * Describes GIF image parts ("gif", "image/gif"). Unlike BMP and EMF, this type overrides
 * isIncluded to return false.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class GifImagePart extends ImagePart
{

    @Override
    public String getExtension()
    {
        return "gif";
    }

    @Override
    public String getContentType()
    {
        return "image/gif";
    }

    @Override
    public boolean isIncluded()
    {
        return false;
    }
}
