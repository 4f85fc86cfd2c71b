/*
 * Describes external link parts of a spreadsheet package: the content type string, the
 * externalLink relationship type and a schema set read from sml-supplementaryWorkbooks.xsd. The
 * static fields are built once at class load and the getters only return them.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlSchemaSet;

public class ExternalLinkContentType extends NamespacedPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");
    public static final String[] xsdFileNames = new String[] {"sml-supplementaryWorkbooks.xsd"};
    public static final XmlSchemaSet schema = loadSchema(xsdFileNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Final, so subclasses cannot replace the shared schema set.
     */
    @Override
    public final XmlSchemaSet getSchema() {
        return schema;
    }
}
