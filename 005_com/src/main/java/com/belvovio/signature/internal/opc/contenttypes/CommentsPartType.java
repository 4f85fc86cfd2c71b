package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;

/**
 * Base type for comment part types in Presentation documents.
 */
public abstract class CommentsPartType extends PresentationPartBase {

    /**
     * Schema files to validate comment parts.
     */
    public static final String[] commentsSchemas = new String[]{"pml-comments.xsd"};

    /**
     * Comment part schema set.
     */
    public static final SchemaSet schemaSet = loadSchema(commentsSchemas);

    /**
     * Creates a new instance of the CommentsPartType class.
     */
    public CommentsPartType() {
        super();
    }

    /**
     * Gets the schema set.
     * 
     * @return The schema set.
     */
    @Override
    public final SchemaSet getSchema() {
        // The method is final, so every comment part type validates against the same
        // pml-comments.xsd set, loaded once here.
        return schemaSet;
    }
}
