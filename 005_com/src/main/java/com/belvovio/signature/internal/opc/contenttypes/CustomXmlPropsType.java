package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the Custom XML Properties part.
 */
public class CustomXmlPropsType extends BasePartType {

    /**
     * The CustomXMLProperties relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");

    /**
     * The CustomXMLProperties schema files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The CustomXMLProperties schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Creates a new instance of the CustomXmlPropsType class.
     */
    public CustomXmlPropsType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // Unlike CustomXmlType, this uses a dedicated content type rather than plain
        // application/xml.
        return "application/vnd.openxmlformats-officedocument.customXmlProperties+xml";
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
        // Returns the class-wide set built once from emptySchemas; all instances share it.
        return schemaSet;
    }
}
