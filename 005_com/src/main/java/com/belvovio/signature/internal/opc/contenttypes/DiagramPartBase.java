/*
 * Base for diagram descriptors that holds one schema set shared by all of them.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public abstract class DiagramPartBase extends BasePartType {
    public static final String[] schemaFiles = new String[] {""};

    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    /**
     * Final, so every diagram subclass returns this same set.
     */
    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
