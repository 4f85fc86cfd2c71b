/*
 * Describes the shared strings part with a fixed relationship type and content type. One schema
 * set is built during class initialization from the listed schema names, and getSchema returns
 * that same set for every instance.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.SchemaSet;

public class SharedStringsPart extends NamespacedPartBase {
  
  public static final RelationshipType relationshipType
                      = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
  
  @Override
  public RelationshipType getRelationshipType()  { return relationshipType; }

  @Override
  public String getContentType() {
      return "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml";
  }

  public static final String[] schemaNames = {
          "sml-sharedStringTable.xsd"
  };

  public static final SchemaSet schemaSet = createSchemaSet(schemaNames);

  @Override
  public final SchemaSet getSchema() {
      return schemaSet;
  }

}
