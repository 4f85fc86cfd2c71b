package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** The handle of an established context, held as bytes and printed in hex. */
public final class ContextHandle implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] value;

  public ContextHandle(byte[] value) {
    this.value = value.clone();
  }

  @Override
  public String toString() {
    return Hex.toHex(value, null);
  }
}
