package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the Custom XML part.
 */
public class CustomXmlType extends BasePartType {

    /**
     * The relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");

    /**
     * The schemas files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The schemas set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Creates a new instance of the CustomXmlType class.
     */
    public CustomXmlType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // This is the same content type GenericXmlType reports; the customXml relationship URI is
        // what sets this type apart.
        return "application/xml";
    }

    /**
     * Gets the relationship type URI.
     * 
     * @return The relationship type URI.
     */
    @Override
    public RelationshipType getRelationshipType() {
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
