package com.belvovio.signature.internal.opc.contenttypes;

/**
 * Describes a part by its content type and relationship type; it counts as included by default and
 * prints as its content type.
 */
public abstract class PartDescriptor {
  abstract public String getContentType();
  abstract public RelationshipType getRelationshipType();
  public boolean isIncluded() { return true; }
  @Override
  public String toString() { return getContentType(); }
}
