/*
 * Descriptor for VML drawing parts that is a BasePartType, so PresentationPackage files such parts
 * in its vmlDrawings list through content type entry 6. It supplies a relationship type, a schema
 * set and a namespace map with two prefixes, and reports itself as extended.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.lib.office.formats.ms.System.Xml.XmlSchemaSet;

public class VmlDrawingPart extends BasePartType {
    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
    public final static String[] schemaFiles = {""};
    public final static XmlSchemaSet schema = VmlDrawingPart.loadSchema(VmlDrawingPart.schemaFiles);
    /**
     * Filled by the static block below it; because getNamespaces returns this public static map
     * directly, every caller shares and can change one map.
     */
    public final static OrderedDictionary<String, String> namespaces = new OrderedDictionary<String, String>();

    static {
        // Static initializers run in source order, so the map already exists when these two
        // prefixes are added.
        namespaces.addItem("mv", "urn:schemas-microsoft-com:mac:vml");
        namespaces.addItem("x", "urn:schemas-microsoft-com:office:excel");
    }

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.vmlDrawing";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return VmlDrawingPart.relationshipType;
    }

    @Override
    public XmlSchemaSet getSchema()
    {
        return VmlDrawingPart.schema;
    }

    @Override
    public OrderedDictionary<String, String> getNamespaces()
    {
        return VmlDrawingPart.namespaces;
    }

    @Override
    public boolean isExtended()
    {
        return true;
    }
}
