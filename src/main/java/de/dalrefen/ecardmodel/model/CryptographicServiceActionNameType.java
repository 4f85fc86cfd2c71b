package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The name of a cryptographic service action, held as text. */
public final class CryptographicServiceActionNameType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public CryptographicServiceActionNameType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
