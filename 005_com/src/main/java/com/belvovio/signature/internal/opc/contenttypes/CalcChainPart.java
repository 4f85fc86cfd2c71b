/*
 * Describes the calculation-chain part with a fixed content type, a relationship type and a schema
 * set built once from a single XSD when the class initializes. The namespace map comes from
 * NamespacedPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class CalcChainPart extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/calcChain");

    public static final String[] schemaFiles = new String[] {"sml-calculationChain.xsd"};

    /**
     * Must stay below schemaFiles because static fields initialize in text order, and loadSchema
     * would otherwise receive null.
     */
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml";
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
