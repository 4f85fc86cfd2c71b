package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * The base type for part types sharing an empty schema set.
 */
public abstract class SchemaOnlyPartType extends BasePartType {

    /**
     * The schema files.
     */
    public static final String[] emptySchemas = new String[]{""};

    /**
     * The schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(emptySchemas);

    /**
     * Creates a new instance of the SchemaOnlyPartType class.
     */
    public SchemaOnlyPartType() {
    }

    /**
     * Gets the schema set.
     * 
     * @return The schema set.
     */
    @Override
    public final SchemaSet getSchema() {
        // The method is final, so every subclass shares this one set and can vary only its content
        // and relationship types.
        return schemaSet;
    }
}
