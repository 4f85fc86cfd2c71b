/*
 * Describes the SpreadsheetML pivot cache records part. It exposes the content type, the
 * relationship type and a static schema set, built from the same sml-pivotTable.xsd file that the
 * definition part uses.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.SchemaSet;

public class PivotCacheRecordsPart extends NamespacedPartBase
{
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
   public static final String[] schemaFileNames = 
        {"sml-pivotTable.xsd"};
   /**
    * Static fields initialize in textual order, so schemaFileNames is already assigned when
    * loadSchema runs here.
    */
   public static final SchemaSet schema = loadSchema(PivotCacheRecordsPart.schemaFileNames);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    @Override
    public final SchemaSet getSchema()
    {
        return schema;
    }
}
