package com.belvovio.signature.internal.opc.contenttypes;

/**
 * A part used to describe the colors of the diagram object.
 */
public class DiagramColorsType extends DiagramPartBase {

    /**
     * The relationship type for diagram color parts.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");

    /**
     * Creates a new instance of the DiagramColorsType class.
     */
    public DiagramColorsType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // The schema set is not defined here; it comes from DiagramPartBase.
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Returns a static constant, so every instance gets the same object.
        return relationshipType;
    }
}
