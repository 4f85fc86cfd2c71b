package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The path to a card application, held as text. */
public final class CardApplicationPath implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public CardApplicationPath(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
