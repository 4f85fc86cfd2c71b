package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** A reference to a key on the card, held as bytes and printed in hex. */
public final class KeyRefType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] value;

  public KeyRefType(byte[] value) {
    this.value = value.clone();
  }

  @Override
  public String toString() {
    return Hex.toHex(value, null);
  }
}
