/*
 * Shared base for image part types that fixes every subclass to the image relationship type and
 * leaves the file extension and content type to each concrete format.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class ImagePart extends MediaRelBase
{


    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

    /**
     * Each concrete type returns a lowercase extension without a dot, for example "bmp" or "jpeg".
     */
    public abstract String getExtension();

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }
}
