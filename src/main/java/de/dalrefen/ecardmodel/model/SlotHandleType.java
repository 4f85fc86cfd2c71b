package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** The handle of a connected card slot, held as bytes and printed in hex. */
public final class SlotHandleType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] value;

  public SlotHandleType(byte[] value) {
    this.value = value.clone();
  }

  @Override
  public String toString() {
    return Hex.toHex(value, null);
  }
}
