/*
 * Descriptor for the macro project part, with its own relationship URI; PresentationPackage keeps
 * the last such part in vbaProjectPart.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class VbaProjectPart extends RelationshipBase {
    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProject");

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.vbaProject";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * isIncluded is fixed at false for this descriptor, as it is for VideoPart.
     */
    @Override
    public boolean isIncluded()
    {
        return false;
    }
}
