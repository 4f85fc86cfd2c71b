package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The name of a connection service action, held as text. */
public final class ConnectionServiceActionNameType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public ConnectionServiceActionNameType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
