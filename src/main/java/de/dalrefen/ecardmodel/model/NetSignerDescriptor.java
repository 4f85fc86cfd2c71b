package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The description of a network signer, held as text. */
public final class NetSignerDescriptor implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public NetSignerDescriptor(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
