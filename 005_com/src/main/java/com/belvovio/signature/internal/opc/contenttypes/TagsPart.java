/*
 * Describes the user-defined tags part with a fixed content type, a relationship type, and a
 * schema set loaded once from one XSD during class initialization.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class TagsPart extends PresentationPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas" +
            ".openxmlformats.org/officeDocument/2006/relationships/tags");

    public static final String[] schemaFiles = new String[] {"pml-userDefinedTags.xsd"};

    /**
     * Must stay below schemaFiles, because static fields initialize in declaration order.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.tags+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Not final, unlike the slide descriptors' getSchema.
     */
    @Override
    public XmlSchemaSet getSchema() {
        return schema;
    }
}
