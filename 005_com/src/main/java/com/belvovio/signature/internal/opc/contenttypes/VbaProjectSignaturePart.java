/*
 * Descriptor for the macro project signature part, giving its content type and relationship URI;
 * PresentationPackage keeps the last such part. Unlike VbaProjectPart, it leaves isIncluded as
 * inherited.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class VbaProjectSignaturePart extends RelationshipBase {

    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.vbaProjectSignature";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
