package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** A card info entry, named by its card type, held as text. */
public final class CardInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public CardInfo(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
