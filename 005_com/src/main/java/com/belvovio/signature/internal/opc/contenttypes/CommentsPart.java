/*
 * Describes the spreadsheet comments part with a fixed content type, a relationship type, and a
 * schema set built once from one XSD. The namespace dictionary is inherited from
 * NamespacedPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class CommentsPart extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/comments");

    public static final String[] schemaFiles = new String[] {"sml-comments.xsd"};

    /**
     * Relies on schemaFiles already being set, since static fields initialize in declaration
     * order.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
