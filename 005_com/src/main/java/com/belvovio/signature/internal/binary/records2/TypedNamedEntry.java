package com.belvovio.signature.internal.binary.records2;

/**
 * Named entry whose {@code getKey()} returns the type name given
 * at construction.
 */
class TypedNamedEntry extends NamedEntry {
  private final String typeName;

  public TypedNamedEntry(String value, String typeName) {
    super(value);
    this.typeName = typeName;
  }

  @Override
  public String getKey() {
    return typeName;
  }
}
