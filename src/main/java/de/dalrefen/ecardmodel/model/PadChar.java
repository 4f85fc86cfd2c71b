package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** The padding character that fills up passwords shorter than their stored length, held as bytes and printed in hex. */
public final class PadChar implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] value;

  public PadChar(byte[] value) {
    this.value = value.clone();
  }

  @Override
  public String toString() {
    return Hex.toHex(value, null);
  }
}
