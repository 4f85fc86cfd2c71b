package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **theme** part.
 */
public class ThemeType extends XmlPartBase {

    /**
     * The ThemeType relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");

    /**
     * The ThemeType relationship schema files.
     */
    public static final String[] schemaFiles = new String[]{
        "dml-stylesheet.xsd",};

    /**
     * The ThemeType relationship schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(schemaFiles);

    /**
     * Instances carry no state of their own; the content type, relationship type and schema set
     * are the same for every instance.
     */
    public ThemeType() {
        super();
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.theme+xml";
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
        // The set is built once from dml-stylesheet.xsd when the class is initialized and is
        // shared by every instance.
        return schemaSet;
    }
}
