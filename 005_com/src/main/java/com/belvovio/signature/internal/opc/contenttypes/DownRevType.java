package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **down-revision** part.
 */
public class DownRevType extends BasePartType {

    /**
     * The DownRev relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/downRev");

    /**
     * The DownRev schema files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The DownRev schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "application/vnd.ms-office.DrsDownRev+xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Returns a static constant, so every instance gets the same RelationshipType object.
        return relationshipType;
    }

    /**
     * Gets the schema set.
     * 
     * @return The schema set.
     */
    @Override
    public SchemaSet getSchema() {
        // Returns the class-wide set loaded once from emptySchemas when the class is initialized.
        return schemaSet;
    }
}
