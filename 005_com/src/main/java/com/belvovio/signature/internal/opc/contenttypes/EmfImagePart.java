/*
 * Describes EMF image parts with extension "emf" and MIME type "image/x-emf", using the image
 * relationship type inherited from ImagePart.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class EmfImagePart extends ImagePart
{

    @Override
    public String getExtension()
    {
        return "emf";
    }

    @Override
    public String getContentType()
    {
        return "image/x-emf";
    }
}
