package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Represents the **theme override** part.
 */
public class ThemeOverrideType extends XmlPartBase {

    /**
     * The ThemeOverrideType relationship type URI.
     */
    public static final RelationshipType relationshipType =
        new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");

    /**
     * The ThemeOverrideType schema files.
     */
    public static final String[] schemaFiles = new String[]{
        "",};

    /**
     * The ThemeOverrideType schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(schemaFiles);

    /**
     * All instances are interchangeable, because the content type, relationship type and schema
     * set are constants or static fields shared by the class.
     */
    public ThemeOverrideType() {
        super();
    }

    /**
     * Gets the MIME content type.
     * 
     * @return The MIME Content Type.
     */
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.themeOverride+xml";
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
        // Returns the set loaded once when the class is initialized, so every instance gets the
        // same object and nothing is rebuilt per call.
        return schemaSet;
    }
}
