/*
 * Describes the spreadsheet volatile-dependencies part with a fixed content type, a relationship
 * type, and a schema set loaded once from one XSD. The namespace dictionary comes from
 * NamespacedPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class VolatileDependenciesPart extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/volatileDependencies");

    public static final String[] schemaFiles = new String[] {"sml-volatileDependencies.xsd"};

    /**
     * Relies on schemaFiles already being assigned, since static fields initialize in text order;
     * moving it up gives loadSchema null.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml";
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
