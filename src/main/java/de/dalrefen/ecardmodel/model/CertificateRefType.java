package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** A reference to a certificate on the card, held as bytes and printed in hex. */
public final class CertificateRefType implements Serializable {

  private static final long serialVersionUID = 1L;

  private final byte[] value;

  public CertificateRefType(byte[] value) {
    this.value = value.clone();
  }

  @Override
  public String toString() {
    return Hex.toHex(value, null);
  }
}
