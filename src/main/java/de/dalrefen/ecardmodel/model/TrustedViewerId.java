package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The identification of a trusted viewer, held as text. */
public final class TrustedViewerId implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public TrustedViewerId(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
