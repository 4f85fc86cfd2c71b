package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The certificate qualification of the signing certificate, named by its URI, held as text. */
public final class SignQualifier implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public SignQualifier(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
