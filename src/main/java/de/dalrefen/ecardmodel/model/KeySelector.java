package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The preferred key on the smart card: the index of the key or the certificate, held as text. */
public final class KeySelector implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public KeySelector(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
