package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** A protocol, named by its URI, held as text. */
public final class Protocol implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public Protocol(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
