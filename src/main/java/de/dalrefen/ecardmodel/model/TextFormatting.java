package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The format of the text block of the signature text, held as text. */
public final class TextFormatting implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public TextFormatting(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
