package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** An encoded digest info, held as bytes and printed in hex. */
public final class DigestInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] value;

  public DigestInfo(byte[] value) {
    this.value = value.clone();
  }

  @Override
  public String toString() {
    return Hex.toHex(value, null);
  }
}
