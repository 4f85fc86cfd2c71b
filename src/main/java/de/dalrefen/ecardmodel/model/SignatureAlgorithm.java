package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** A signature algorithm, named by its URI, held as text. */
public final class SignatureAlgorithm implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public SignatureAlgorithm(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
