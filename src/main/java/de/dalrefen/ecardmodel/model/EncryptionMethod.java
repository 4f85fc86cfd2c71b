package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** An encryption method, named by its algorithm URI, held as text. */
public final class EncryptionMethod implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public EncryptionMethod(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
