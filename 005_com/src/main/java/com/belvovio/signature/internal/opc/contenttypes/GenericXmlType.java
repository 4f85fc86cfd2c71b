package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Generic XML file part.
 */
public class GenericXmlType extends BasePartType {

    /**
     * The schema files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "application/xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
        // Generic XML parts define no relationship type, so callers must handle a null result.
        return null;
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
