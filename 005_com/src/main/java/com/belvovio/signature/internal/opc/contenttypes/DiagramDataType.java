package com.belvovio.signature.internal.opc.contenttypes;

/**
 * A part used to describe the data points of the diagram object.
 */
public class DiagramDataType extends DiagramPartBase {

    /**
     * The relationship type for diagram data parts.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");

    /**
     * Creates a new instance of the DiagramDataType class.
     */
    public DiagramDataType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // The schema set is not defined here; it comes from DiagramPartBase.
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Returns a static constant shared by every instance.
        return relationshipType;
    }
}
