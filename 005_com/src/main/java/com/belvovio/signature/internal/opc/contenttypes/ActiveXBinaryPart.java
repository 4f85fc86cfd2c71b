/*
 * Describes one binary part by a fixed content type and a shared relationship type, and reports
 * the part as not external.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class ActiveXBinaryPart extends RelationshipBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft" +
            ".com/office/2006/relationships/activeXControlBinary");

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.activeX";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public boolean isExternal() {
        // Constant false for every instance, whatever part it describes.
        return false;
    }
}
