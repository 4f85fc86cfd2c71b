package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The type of layout of a visible signature, held as text. */
public final class VisibleSignatureLayout implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public VisibleSignatureLayout(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
