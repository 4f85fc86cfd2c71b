/*
 * Gives every OLE object part one shared relationship type, built once, and leaves the content
 * type to subclasses.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class OleObjectPartBase extends RelationshipBase {

  public static final RelationshipType relationshipType
                      = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
  
  @Override
  public RelationshipType getRelationshipType()  { return relationshipType; }

}
