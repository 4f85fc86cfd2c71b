package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** An object to include into the signature, named by its reference, held as text. */
public final class IncludeObject implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public IncludeObject(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
