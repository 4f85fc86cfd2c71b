/*
 * Descriptor for presentation view-properties parts, with a fixed content type, the viewProps
 * relationship URI and a schema set; its namespaces come from PresentationPartBase.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.ms.System.Xml.XmlSchemaSet;

public class PresentationViewPropsPart extends PresentationPartBase {
    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");
    public final static String[] schemaFiles = {""};
    /**
     * Loaded once at class initialization; every instance returns this same set from getSchema.
     */
    public final static XmlSchemaSet schema = PresentationViewPropsPart.loadSchema(PresentationViewPropsPart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml";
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
