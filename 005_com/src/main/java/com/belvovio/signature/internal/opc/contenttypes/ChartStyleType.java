package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **chart style** part.
 */
public class ChartStyleType extends BasePartType {

    /**
     * The ChartStyle relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.microsoft.com/office/2011/relationships/chartStyle");

    /**
     * The ChartStyle schema files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The ChartStyle schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Creates a new instance of the ChartStyleType class.
     */
    public ChartStyleType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // This content type uses the vnd.ms-office form, matching the schemas.microsoft.com
        // relationship URI.
        return "application/vnd.ms-office.chartstyle+xml";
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
