package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **graphic-frame-doc part**.
 */
public class GraphicFrameDocType extends BasePartType {

    /**
     * The GraphicFrameDocType relationship type.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc");

    /**
     * The GraphicFrameDocType schema files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The GraphicFrameDocType schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // The content type and relationship URI both use the vnd.ms-office and
        // schemas.microsoft.com forms, not the openxmlformats ones.
        return "application/vnd.ms-office.DrsE2oDoc+xml";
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
