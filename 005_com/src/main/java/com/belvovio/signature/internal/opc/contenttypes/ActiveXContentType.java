/*
 * Describes ActiveX control parts by their content type string, the control relationship type and
 * a schema set read from activeX.xsd.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlSchemaSet;

public class ActiveXContentType extends AbstractPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");

    public static final String[] xsdFileNames = new String[] {"activeX.xsd"};
    /**
     * Loaded once when the class initializes and shared by every instance, so getSchema does no
     * loading of its own.
     */
    public static final XmlSchemaSet schema = loadSchema(xsdFileNames);

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.activeX+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public XmlSchemaSet getSchema() {
        return schema;
    }
}
