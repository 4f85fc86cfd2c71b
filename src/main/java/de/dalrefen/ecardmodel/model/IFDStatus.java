package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The status of an interface device (card reader), named by the reader, held as text. */
public final class IFDStatus implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public IFDStatus(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
