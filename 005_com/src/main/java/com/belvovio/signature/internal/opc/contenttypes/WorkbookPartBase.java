/*
 * Shared base for workbook main-part descriptors that fixes the relationship type and a schema set
 * loaded from one workbook XSD, leaving only the content type to subclasses.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public abstract class WorkbookPartBase extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/officeDocument");

    public static final String[] schemaFiles = new String[] {"sml-workbook.xsd"};

    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    /**
     * Not final, unlike getSchema, so a subclass may still replace the relationship type.
     */
    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Final, so every workbook variant returns the same schema set.
     */
    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
