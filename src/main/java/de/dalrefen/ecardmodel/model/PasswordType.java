package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The password type provided by the password store, held as text. */
public final class PasswordType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public PasswordType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
