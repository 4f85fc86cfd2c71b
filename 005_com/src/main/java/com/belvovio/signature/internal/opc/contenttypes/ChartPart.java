/*
 * Describes the chart part with a fixed content type, a relationship type, and a schema set loaded
 * at class initialization. It also carries its own namespace dictionary with one prefix entry,
 * which getNamespaces returns to callers.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;

public class ChartPart extends PackageBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/chart");

    public static final String[] schemaFiles = new String[] {""};
    public static final XmlSchemaSet schema = loadSchema(schemaFiles);
    /**
     * Unlike the shared map in NamespacedPartBase, this dictionary belongs to ChartPart alone. It
     * is filled by the static block below, which runs after this initializer because it comes
     * later in the text.
     */
    public static final OrderedDictionary<String, String> namespaces = new OrderedDictionary<String, String>();

    static {
        namespaces.addItem("c14", "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
    }

    @Override
    public OrderedDictionary<String, String> getNamespaces() {
        return namespaces;
    }

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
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
