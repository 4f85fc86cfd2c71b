/*
 * Gives every package relationship part one shared relationship type instance, built once, and
 * leaves the content type to subclasses.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class PackageRelationshipPartBase extends RelationshipBase {
  public static final RelationshipType relationshipType
                      = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");

  @Override
  public RelationshipType getRelationshipType()  { return relationshipType; }
}
