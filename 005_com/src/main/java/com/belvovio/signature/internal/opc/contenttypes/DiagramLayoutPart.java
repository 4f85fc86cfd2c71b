/*
 * Diagram layout descriptor that supplies a fixed content type and its own relationship type. The
 * schema set comes from DiagramPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class DiagramLayoutPart extends DiagramPartBase {
    /**
     * Hides no inherited field; getRelationshipType returns this instance.
     */
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/diagramLayout");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
