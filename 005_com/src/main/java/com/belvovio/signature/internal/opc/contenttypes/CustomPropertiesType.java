package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Represents the custom properties part.
 */
public class CustomPropertiesType extends SchemaOnlyPartType {

    /**
     * The CustomPropertiesType relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");

    /**
     * Creates a new instance of the CustomPropertiesType class.
     */
    public CustomPropertiesType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // The schema set comes from SchemaOnlyPartType and cannot be replaced here, because
        // getSchema is final there.
        return "application/vnd.openxmlformats-officedocument.custom-properties+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Returns the same static object on every call.
        return relationshipType;
    }
}
