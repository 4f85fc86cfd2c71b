package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **drawing** part, in Excel documents.
 */
public class DrawingType extends BasePartType {

    /**
     * The DrawingType relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");

    /**
     * The DrawingType relationship schema files.
     */
    public static final String[] schemaFiles = new String[]{
        "dml-spreadsheetDrawing.xsd"};

    /**
     * The DrawingType relationship schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(schemaFiles);

    /**
     * Creates a new instance of the DrawingType class.
     */
    public DrawingType() {
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        // This content type has no spreadsheetml segment, even though the schema is the
        // spreadsheet drawing one.
        return "application/vnd.openxmlformats-officedocument.drawing+xml";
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
    public final SchemaSet getSchema() {
        // The method is final, so subclasses cannot replace this set, which is loaded once from
        // dml-spreadsheetDrawing.xsd.
        return schemaSet;
    }
}
