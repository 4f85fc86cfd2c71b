package com.belvovio.signature.internal.binary.records2;

/**
 * Named entry whose key is the fixed string {@code "ID"}.
 */
class IdRecord extends NamedEntry {
  public IdRecord(String value) {
    super(value);
  }

  /** {@inheritDoc} */
  @Override
  public String getKey() {
    return "ID";
  }
}
