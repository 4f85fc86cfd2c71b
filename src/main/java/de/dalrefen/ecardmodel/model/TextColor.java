package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The color of the signature text, held as text. */
public final class TextColor implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public TextColor(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
