/*
 * Diagram quick-style descriptor that adds only a content type and a relationship type. The schema
 * set comes from DiagramPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class DiagramQuickStylePart extends DiagramPartBase {
    /**
     * Built once at class load and returned unchanged by getRelationshipType.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/diagramQuickStyle");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
