package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** A version number, held as text. */
public final class Version implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public Version(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
