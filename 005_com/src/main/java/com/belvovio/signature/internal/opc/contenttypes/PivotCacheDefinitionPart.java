/*
 * Describes the SpreadsheetML pivot cache definition part. It exposes the part's content type, the
 * relationship type linking to it, and a schema set built from sml-pivotTable.xsd, all as static
 * values shared by every instance.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.SchemaSet;

public class PivotCacheDefinitionPart extends NamespacedPartBase
{
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
   public static final String[] schemaFileNames = 
        {"sml-pivotTable.xsd"};
   /**
    * Java initializes static fields in textual order, so schemaFileNames is already set when
    * loadSchema reads it here.
    */
   public static final SchemaSet schema = loadSchema(PivotCacheDefinitionPart.schemaFileNames);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml";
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
