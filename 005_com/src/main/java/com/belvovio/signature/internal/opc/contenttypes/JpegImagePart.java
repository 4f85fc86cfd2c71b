/*
 * Describes JPEG image parts ("jpeg", "image/jpeg"). Like GIF, this type reports isIncluded as
 * false.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class JpegImagePart extends ImagePart
{

    @Override
    public String getExtension()
    {
        return "jpeg";
    }

    @Override
    public String getContentType()
    {
        return "image/jpeg";
    }

    @Override
    public boolean isIncluded()
    {
        return false;
    }
}
